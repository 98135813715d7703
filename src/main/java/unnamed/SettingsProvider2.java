/*
 * Supplies a configuration value: each get reads ConfigSources.registry, which initializes that
 * class, then returns the settings from the SettingsStore held by SettingsHolder.
 */
package unnamed;

public final class SettingsProvider2 implements ConfigSource {
   public static final ConfigSource INSTANCE = new SettingsProvider2();

   public SettingsProvider2() {
   }

   @Override
   public final Object get() {
      ConfigRegistry registry = ConfigSources.registry;
      return ((SettingsStore) SettingsHolder.INSTANCE.get()).getSettings();
   }
}
