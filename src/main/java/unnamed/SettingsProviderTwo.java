/*
 * Supplies a configuration value: each get reads ConfigSources.registry, which initializes that
 * class, then returns the settings from the SettingsStoreTwo held by SettingsHolderTwo.
 */
package unnamed;

public final class SettingsProviderTwo implements ConfigSource {
   public static final ConfigSource INSTANCE = new SettingsProviderTwo();

   public SettingsProviderTwo() {
   }

   @Override
   public final Object get() {
      ConfigRegistry registry = ConfigSources.registry;
      return ((SettingsStoreTwo) SettingsHolderTwo.INSTANCE.get()).getSettings();
   }
}
