/*
 * Builds a fresh FavoriteAddressesInteractorImpl on every get(), over whatever service
 * serviceProvider returns at that call; nothing is kept between calls.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides the favourite addresses (FavoriteAddressesInteractorImpl over the service the component
 * keeps under paymentMethodsProvider).
 */
public final class OrderCacheProviderFactory implements Provider<FavoriteAddressesInteractor> {
    public final Module module;
    public final Provider<FavoriteAddressService> serviceProvider;

    public OrderCacheProviderFactory(Module module, Provider<FavoriteAddressService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public FavoriteAddressesInteractor get() {
        // Throws NullPointerException when module is null, before any service is fetched.
        this.module.getClass();
        return new FavoriteAddressesInteractorImpl(serviceProvider.get());
    }
}
