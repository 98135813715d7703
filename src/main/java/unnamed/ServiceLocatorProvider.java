package unnamed;

public final class ServiceLocatorProvider implements ConfigSource {
    public static final ConfigSource INSTANCE = new ServiceLocatorProvider();

    @Override
    public final Object provide() {
        // Reading the field makes sure ConfigDefaults is initialised first.
        ConfigFlag defaultFlag = ConfigDefaults.defaultFlag;
        // Goes through ServiceHolder.locator on every call; nothing is cached here.
        return ((ServiceLocator) ServiceHolder.locator.provide()).getService();
    }
}
