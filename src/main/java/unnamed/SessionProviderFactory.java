/*
 * Singleton ConfigSource whose get returns the preferences object from the lazily obtained
 * AppComponent on every call.
 */
package unnamed;

public final class SessionProviderFactory implements ConfigSource {
   public static final ConfigSource INSTANCE = new SessionProviderFactory();

   @Override
   public final Object get() {
      ThreadUtil threadUtil = ThreadUtilHolder.instance;
      return ((AppComponent)Components.lazyComponent.get()).getPrefs();
   }
}
