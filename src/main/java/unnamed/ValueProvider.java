/*
 * Singleton config source whose loadValue returns what the settings object from
 * ValueSettingsHolder.SUPPLIER fetches.
 */
package unnamed;

public final class ValueProvider implements ConfigSource {

    public static final ConfigSource INSTANCE = new ValueProvider();

    @Override
    public final Object loadValue() {
        ConfigStore store = ConfigInit.store;
        return ((ValueSettings) ValueSettingsHolder.SUPPLIER.get()).fetch();
    }
}
