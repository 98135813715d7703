/*
 * Supplies the current ObjectFlags object value, read fresh from its holder's supplier on each
 * call.
 */
package unnamed;

public final class ObjectConfigProvider implements ConfigSource {
    public static final ConfigSource INSTANCE = new ObjectConfigProvider();

    @Override
    public final Object getValue() {
        final ThreadUtil threadUtil = ThreadContextKt.DEFAULT;
        return ((ObjectFlags) ObjectFlagsHolder.SUPPLIER.get()).objectValue();
    }
}
