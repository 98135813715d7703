/*
 * Holds one shared provider built by wrapping a constant supplier of a default config; get returns
 * that provider's value cast to Config.
 */
package unnamed;

public final class LazyProviderHolder implements Provider4 {
    public static LazyProviderHolder INSTANCE = new LazyProviderHolder();
    public final Provider4<Config> provider;

    public LazyProviderHolder() {
        DefaultConfig config = new DefaultConfig();
        ConstantSupplier supplier = new ConstantSupplier<>(config);
        provider = LatLngConverter.wrapSupplier(supplier);
    }

    @Override
    public final Object get() {
        return (Config) this.provider.get();
    }

}
