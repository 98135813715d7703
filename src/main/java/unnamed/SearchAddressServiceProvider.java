/*
 * Dependency provider that, on each get, pulls one instance from each of its five service
 * providers in field order and assembles a new SearchAddressServiceImpl from them. Nothing is
 * cached, so every call yields a separate service built from whatever the providers return at that
 * moment.
 */
package unnamed;

import javax.inject.Provider;

public final class SearchAddressServiceProvider implements Provider {
    public final Module module;
    public final Provider<TelsaNixSearchAddressService> telsaNixProvider;
    public final Provider<ChannelListener> yandexProvider;
    public final Provider<GoogleSearchAddressService> googleProvider;
    public final Provider<OsmSearchAddressService> osmProvider;
    public final Provider<ServiceInfoProvider> providerInfo;

    public SearchAddressServiceProvider(Module module,
                                        Provider<TelsaNixSearchAddressService> telsaNixProvider,
                                        Provider<ChannelListener> yandexProvider,
                                        Provider<GoogleSearchAddressService> googleProvider,
                                        Provider<OsmSearchAddressService> osmProvider,
                                        Provider<ServiceInfoProvider> providerInfo)
    {
        this.module = module;
        this.telsaNixProvider = telsaNixProvider;
        this.yandexProvider = yandexProvider;
        this.googleProvider = googleProvider;
        this.osmProvider = osmProvider;
        this.providerInfo = providerInfo;
    }

    @Override
    public Object get() {
        // The module only undergoes a null check through getClass and adds nothing else to the
        // result.
        Module module = this.module;
        // Each provider's get runs once per call, so providers that create instances produce new
        // ones every time.
        TelsaNixSearchAddressService telsaNixService = telsaNixProvider.get();
        ChannelListener yandexService = yandexProvider.get();
        GoogleSearchAddressService googleService = googleProvider.get();
        OsmSearchAddressService osmService = osmProvider.get();
        ServiceInfoProvider serviceInfo = providerInfo.get();
        module.getClass();
        // reading the field initialises the service class
        int marker = SearchAddressService.MARKER;

        return new SearchAddressServiceImpl(telsaNixService, yandexService, googleService, osmService, serviceInfo);
    }
}
