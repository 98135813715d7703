/*
 * Supplies the current IntFlags number value, narrowed to int by a cast and boxed as an Integer.
 */
package unnamed;

public final class IntConfigProvider implements ConfigSource {
    public static final ConfigSource INSTANCE = new IntConfigProvider();

    @Override
    public final Object getValue() {
        final ThreadUtil threadUtil = ThreadContextKt.DEFAULT;
        return Integer.valueOf((int) ((IntFlags) IntFlagsHolder.SUPPLIER.get()).numberValue());
    }
}
