/*
 * Singleton ConfigSource whose get() reads the TypedConfig currently held by TypedConfigHolder and
 * returns its value.
 */
package unnamed;

/* Supplies the current typed configuration value */
public final class TypedConfigProvider
        implements ConfigSource {

    public static final ConfigSource
            INSTANCE = new TypedConfigProvider();

    @Override
    public Object get() {
        ConfigRegistry registry = ConfigRegistries.DEFAULT;
        // The cast throws ClassCastException if the holder yields anything other than a
        // TypedConfig.
        return ((TypedConfig) TypedConfigHolder.INSTANCE.get()).value();
    }
}
