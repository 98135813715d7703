/*
 * Singleton ConfigSource whose get() reads the Config currently held by ConfigHolder and returns
 * its value.
 */
package unnamed;

/* Supplies the current configuration value */
public final class ConfigProvider
        implements ConfigSource {

    public static final ConfigSource
            INSTANCE = new ConfigProvider();

    @Override
    public Object get() {
        ConfigRegistry registry = ConfigRegistries.DEFAULT;
        // The cast throws ClassCastException if the holder yields anything other than a Config.
        return ((Config) ConfigHolder.INSTANCE.get()).value();
    }
}
