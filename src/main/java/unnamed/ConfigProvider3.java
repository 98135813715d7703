/*
 * Singleton config source whose loadValue returns what the settings object from
 * ConfigSettingsHolder.SUPPLIER fetches.
 */
package unnamed;

public final class ConfigProvider3 implements ConfigSource {

    public static final ConfigSource INSTANCE = new ConfigProvider3();

    @Override
    public final Object loadValue() {
        ConfigStore store = ConfigInit.store;
        return ((ConfigSettings) ConfigSettingsHolder.SUPPLIER.get()).fetch();
    }
}
