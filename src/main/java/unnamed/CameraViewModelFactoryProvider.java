/*
 * Supplies the map view model's ViewModelProvider.Factory. The constructor gathers the module and
 * the seven component providers into one CarDataProviderFactory. get hands
 * ResourcesManager.createViewModelFactory a lambda that calls that factory's get and casts the
 * result.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Provides the factory of the map's view model (LocationDependViewModel): each view model the
 * factory makes is built by CarDataProviderFactory from the component's providers.
 */
public final class CameraViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final CarDataProviderFactory viewModelProvider;

    public CameraViewModelFactoryProvider(AuthorizedModule module, Provider<ExposureTrackerView> exposureTracker,
            Provider<CarClassesInteractor> carClassesInteractor, Provider<MapHandler> mapHandler,
            Provider<SocketViewModel> socketViewModel, Provider<SearchAddressService> searchAddressService,
            Provider<ChannelListener> yandexSearchAddressService, Provider<SettingsService> settingsService) {
        this.module = module;
        this.viewModelProvider = new CarDataProviderFactory(module, exposureTracker, carClassesInteractor, mapHandler,
                socketViewModel, searchAddressService, yandexSearchAddressService, settingsService);
    }

    @Override
    public ViewModelProvider.Factory get() {
        // This only dereferences module, so a null module throws NullPointerException here, before
        // any factory is made.
        this.module.getClass();
        // The cast assumes CarDataProviderFactory yields a LocationDependViewModel; any other type
        // fails with ClassCastException when the lambda runs.
        return ResourcesManager.createViewModelFactory(() -> (LocationDependViewModel) this.viewModelProvider.get());
    }
}
