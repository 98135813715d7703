/*
 * Singleton config source whose loadValue returns what the settings object from
 * TokenSettingsHolder.SUPPLIER fetches.
 */
package unnamed;

public final class TokenProvider implements ConfigSource {

    public static final ConfigSource INSTANCE = new TokenProvider();

    @Override
    public final Object loadValue() {
        ConfigStore store = ConfigInit.store;
        return ((TokenSettings) TokenSettingsHolder.SUPPLIER.get()).fetch();
    }
}
