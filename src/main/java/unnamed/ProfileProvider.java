/*
 * Supplies a configuration value: each get reads ConfigSources.registry, which initializes that
 * class, then returns the profile from the ProfileStore held by ProfileHolder.
 */
package unnamed;

public final class ProfileProvider implements ConfigSource {
   public static final ConfigSource INSTANCE = new ProfileProvider();

   public ProfileProvider() {
   }

   @Override
   public final Object get() {
      ConfigRegistry registry = ConfigSources.registry;
      return ((ProfileStore) ProfileHolder.INSTANCE.get()).getProfile();
   }
}
