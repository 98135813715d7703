/*
 * Supplies, on each getValue call, the value of the ConfigValue that ConfigRegistry.provider
 * currently returns.
 */
package unnamed;

public final class ConfigValueProvider implements ConfigSource {
    public static final ConfigSource INSTANCE = new ConfigValueProvider();

    @Override
    public final Object getValue() {
        SettingsStore store = ConfigDefaults.store;
        return ((ConfigValue) ConfigRegistry.provider.get()).value();
    }
}
