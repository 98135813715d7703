/*
 * Singleton ConfigSource whose get() reads the PoolConfig currently held by PoolConfigHolder and
 * returns its value.
 */
package unnamed;

/* Supplies the current pool configuration value */
public final class PoolConfigProvider
        implements ConfigSource {

    public static final ConfigSource
            INSTANCE = new PoolConfigProvider();

    @Override
    public Object get() {
        ConfigRegistry registry = ConfigRegistries.DEFAULT;
        // The cast throws ClassCastException if the holder yields anything other than a
        // PoolConfig.
        return ((PoolConfig) PoolConfigHolder.INSTANCE.get()).value();
    }
}
