package unnamed;

public final class ConfigSupplier implements ConfigSource {
    public static final ConfigSource INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure SharedState is initialised
        ThreadUtil threadUtil = SharedState.threadUtil;
        // Nothing is cached here, so each call reads the holder again.
        return ((ConfigValues) ConfigHolder.instance.get()).getValue();
    }
}
