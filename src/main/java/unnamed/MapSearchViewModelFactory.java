package unnamed;

/**
 * Provider that builds a new MapSearchViewModel on every get() and wraps it with
 * createViewModelFactory.
 */
public final class MapSearchViewModelFactory implements k62 {
    public final SearchAddressModule module;
    public final k62<FavoriteAddressesInteractor> favoriteAddressesProvider;
    public final k62<MapTypeSelectorService> mapTypeSelectorProvider;
    public final k62<GoogleSearchAddressService> googleSearchAddressProvider;
    public final k62<ResourceProvider> resourcesManagerProvider;

    public MapSearchViewModelFactory(SearchAddressModule searchAddressModule, k62<FavoriteAddressesInteractor> favoriteAddressesProvider, k62<MapTypeSelectorService> mapTypeSelectorProvider, k62<GoogleSearchAddressService> googleSearchAddressProvider, k62<ResourceProvider> resourcesManagerProvider) {
        this.module = searchAddressModule;
        this.favoriteAddressesProvider = favoriteAddressesProvider;
        this.mapTypeSelectorProvider = mapTypeSelectorProvider;
        this.googleSearchAddressProvider = googleSearchAddressProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
    }

    @Override
    public Object get() {
        SearchAddressModule searchAddressModule = this.module;
        FavoriteAddressesInteractor favoriteAddressesInteractor = this.favoriteAddressesProvider.get();
        MapTypeSelectorService mapTypeSelectorService = this.mapTypeSelectorProvider.get();
        GoogleSearchAddressService googleSearchAddressService = this.googleSearchAddressProvider.get();
        ResourceProvider resourceProvider = this.resourcesManagerProvider.get();
        // Throws NullPointerException when the module is null, though only after all four
        // providers have been queried.
        searchAddressModule.getClass();
        j92.e(favoriteAddressesInteractor, "favoriteAddressesInteractor");
        j92.e(mapTypeSelectorService, "mapTypeSelectorService");
        j92.e(googleSearchAddressService, "googleSearchAddressService");
        j92.e(resourceProvider, "resourcesManager");

        // The argument order differs from this class's fields: the resource provider comes before
        // the Google search service.
        return ResourceProvider.Extensions.createViewModelFactory(new MapSearchViewModel(favoriteAddressesInteractor, mapTypeSelectorService, resourceProvider, googleSearchAddressService));
    }
}
