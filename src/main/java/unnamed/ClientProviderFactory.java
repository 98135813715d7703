/*
 * Singleton ConfigSource whose get returns the client from the lazily obtained AppComponent on
 * each call.
 */
package unnamed;

public final class ClientProviderFactory implements ConfigSource {
   public static final ConfigSource INSTANCE = new ClientProviderFactory();

   @Override
   public final Object get() {
      ThreadUtil threadUtil = ThreadUtilHolder.instance;
      return ((AppComponent)Components.lazyComponent.get()).getClient();
   }
}
