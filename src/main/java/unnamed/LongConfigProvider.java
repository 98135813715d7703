/*
 * Supplies the current LongFlags long value, boxed as an Object, each time getValue is called.
 */
package unnamed;

public final class LongConfigProvider implements ConfigSource {
    public static final ConfigSource INSTANCE = new LongConfigProvider();

    @Override
    public final Object getValue() {
        final ThreadUtil threadUtil = ThreadContextKt.DEFAULT;
        return ((LongFlags) LongFlagsHolder.SUPPLIER.get()).longValue();
    }
}
