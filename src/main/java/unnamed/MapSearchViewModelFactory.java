/*
 * Provider whose get() pulls one instance from each of four injected providers, checks none is
 * null, builds a ClientCustomAddressViewModel from them and returns it wrapped by
 * ResourcesManager.createViewModelFactory. The SearchAddressModule is held but only null-checked.
 * Every get() call builds a new view model.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class MapSearchViewModelFactory implements Provider {
    public final SearchAddressModule module;
    public final Provider<FavoriteAddressesInteractor> favoriteAddressesProvider;
    public final Provider<OrderStore> mapTypeSelectorProvider;
    public final Provider<GoogleSearchAddressService> googleSearchAddressProvider;
    public final Provider<ResourcesManager> resourcesManagerProvider;

    public MapSearchViewModelFactory(SearchAddressModule searchAddressModule, Provider<FavoriteAddressesInteractor> favoriteAddressesProvider, Provider<OrderStore> mapTypeSelectorProvider, Provider<GoogleSearchAddressService> googleSearchAddressProvider, Provider<ResourcesManager> resourcesManagerProvider) {
        this.module = searchAddressModule;
        this.favoriteAddressesProvider = favoriteAddressesProvider;
        this.mapTypeSelectorProvider = mapTypeSelectorProvider;
        this.googleSearchAddressProvider = googleSearchAddressProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
    }

    @Override
    public Object get() {
        SearchAddressModule searchAddressModule = this.module;
        // Providers are queried on every get(), so whether the same dependency instances come back
        // depends on their scope.
        FavoriteAddressesInteractor favoriteAddressesInteractor = this.favoriteAddressesProvider.get();
        OrderStore mapTypeSelectorService = this.mapTypeSelectorProvider.get();
        GoogleSearchAddressService googleSearchAddressService = this.googleSearchAddressProvider.get();
        ResourcesManager resourceProvider = this.resourcesManagerProvider.get();
        // getClass() throws NullPointerException when the module is null, acting as its null
        // check.
        searchAddressModule.getClass();
        Intrinsics.checkNotNullParameter(favoriteAddressesInteractor, "favoriteAddressesInteractor");
        Intrinsics.checkNotNullParameter(mapTypeSelectorService, "mapTypeSelectorService");
        Intrinsics.checkNotNullParameter(googleSearchAddressService, "googleSearchAddressService");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourcesManager");

        // The view model takes the resources manager third and the address service fourth, unlike
        // the order of the parameters above.
        return ResourcesManager.createViewModelFactory(new ClientCustomAddressViewModel(favoriteAddressesInteractor, mapTypeSelectorService, resourceProvider, googleSearchAddressService));
    }
}
