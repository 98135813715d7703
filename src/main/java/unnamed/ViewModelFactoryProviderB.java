package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Provides the factory of the custom address screen's view model (ClientCustomAddressViewModel):
 * favourite addresses, the chosen map, the app's resources and Google's address search.
 */
public final class ViewModelFactoryProviderB implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final Provider<FavoriteAddressesInteractor> favoriteAddressesInteractor;
    public final Provider<OrderStore> orderStore;
    public final Provider<GoogleSearchAddressService> googleSearchAddressService;
    public final Provider<ResourcesManager> resourcesManager;

    public ViewModelFactoryProviderB(AuthorizedModule module, Provider<FavoriteAddressesInteractor> favoriteAddressesInteractor, Provider<OrderStore> orderStore,
            Provider<GoogleSearchAddressService> googleSearchAddressService, Provider<ResourcesManager> resourcesManager) {
        this.module = module;
        this.favoriteAddressesInteractor = favoriteAddressesInteractor;
        this.orderStore = orderStore;
        this.googleSearchAddressService = googleSearchAddressService;
        this.resourcesManager = resourcesManager;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ClientCustomAddressViewModel(favoriteAddressesInteractor.get(), orderStore.get(), resourcesManager.get(), googleSearchAddressService.get());
            }
        };
    }
}
