package unnamed;

import javax.inject.Provider;

/**
 * Provides the favourite addresses' server service (FavoriteAddressService), which the component
 * keeps under paymentMethodsProvider and hands to OrderCacheProviderFactory.
 */
public final class PaymentMethodsProviderFactory implements Provider<FavoriteAddressService> {
    public final Module module;
    public final Provider<ResourcesManager> resourcesManagerProvider;

    public PaymentMethodsProviderFactory(Module module, Provider<ResourcesManager> resourcesManagerProvider) {
        this.module = module;
        this.resourcesManagerProvider = resourcesManagerProvider;
    }

    @Override
    public FavoriteAddressService get() {
        this.module.getClass();
        return new FavoriteAddressService();
    }
}
