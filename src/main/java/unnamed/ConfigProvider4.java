/*
 * Supplies a configuration value: each get reads ConfigSources.registry, which initializes that
 * class, then returns the enabled flag of the Availability held by AvailabilityHolder.
 */
package unnamed;

public final class ConfigProvider4 implements ConfigSource {
   public static final ConfigSource INSTANCE = new ConfigProvider4();

   public ConfigProvider4() {
   }

   @Override
   public final Object get() {
      ConfigRegistry registry = ConfigSources.registry;
      return ((Availability) AvailabilityHolder.INSTANCE.get()).isEnabled();
   }
}
