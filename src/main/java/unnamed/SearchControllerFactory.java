package unnamed;

import javax.inject.Provider;

/**
 * Provides the address entry's search (TypeAddressInteractorImpl): the saved settings, the address
 * history and the platform Geocoder's search.
 */
public final class SearchControllerFactory implements Provider<SearchViewModel> {
    public final SearchModule module;
    public final Provider<? extends ServiceInfoProvider> settings;
    public final Provider<AddressRepository> addressHistory;
    public final Provider<GoogleSearchAddressService> googleSearch;

    public SearchControllerFactory(SearchModule module, Provider<? extends ServiceInfoProvider> settings,
            Provider<AddressRepository> addressHistory, Provider<GoogleSearchAddressService> googleSearch) {
        this.module = module;
        this.settings = settings;
        this.addressHistory = addressHistory;
        this.googleSearch = googleSearch;
    }

    @Override
    public SearchViewModel get() {
        // The saved settings (Persistence) are read as the order settings the search takes.
        return new TypeAddressInteractorImpl((OrderSettings) settings.get(), addressHistory.get(), googleSearch.get());
    }
}
