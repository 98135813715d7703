/*
 * Singleton ConfigSource whose get returns the config from the lazily obtained VmConfig component
 * each time it is called.
 */
package unnamed;

public final class VmConfigProviderFactory implements ConfigSource {
   public static final ConfigSource INSTANCE = new VmConfigProviderFactory();

   @Override
   public final Object get() {
      ThreadUtil threadUtil = ThreadUtilHolder.instance;
      return ((VmConfig)VmComponents.lazyComponent.get()).getConfig();
   }
}
