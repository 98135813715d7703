/*
 * Supplies the current StringFlags string value, read fresh from its holder's supplier on each
 * call.
 */
package unnamed;

public final class StringConfigProvider implements ConfigSource {
    public static final ConfigSource INSTANCE = new StringConfigProvider();

    @Override
    public final Object getValue() {
        final ThreadUtil threadUtil = ThreadContextKt.DEFAULT;
        return ((StringFlags) StringFlagsHolder.SUPPLIER.get()).stringValue();
    }
}
