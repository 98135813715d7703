/*
 * Builds a LocationDependViewModel on each get call. It resolves all seven injected providers and
 * makes sure the module reference and every resolved dependency are non-null. It then passes the
 * new view model through ResourcesManager.checkProvided and returns that result. The module is
 * held but only dereferenced, never asked for anything.
 */
package unnamed;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CarDataProviderFactory implements Provider {

    public final AppModule module;
    public final Provider<ExposureTrackerView> orderInteractor;
    public final Provider<CarClassesInteractor> carClassesInteractor;
    public final Provider<MapHandler> showDriversInteractor;
    public final Provider<SocketViewModel> socketManager;
    public final Provider<SearchAddressService> searchAddressService;
    public final Provider<ChannelListener> yandexSearchAddressService;
    public final Provider<SettingsService> settingsService;

    /**
     * Stores the providers unresolved; nothing is fetched until get is called.
     */
    public CarDataProviderFactory(AppModule module, Provider<ExposureTrackerView> orderInteractor, Provider<CarClassesInteractor> carClassesInteractor, Provider<MapHandler> showDriversInteractor, Provider<SocketViewModel> socketManager, Provider<SearchAddressService> searchAddressService, Provider<ChannelListener> yandexSearchAddressService, Provider<SettingsService> settingsService) {
        this.module = module;
        this.orderInteractor = orderInteractor;
        this.carClassesInteractor = carClassesInteractor;
        this.showDriversInteractor = showDriversInteractor;
        this.socketManager = socketManager;
        this.searchAddressService = searchAddressService;
        this.yandexSearchAddressService = yandexSearchAddressService;
        this.settingsService = settingsService;
    }

    /**
     * Each call resolves the providers again and builds a new view model, so nothing is cached in
     * this class; resolution follows the constructor's parameter order.
     */
    @Override
    public Object get() {
        AppModule module = this.module;
        ExposureTrackerView orderInteractor = this.orderInteractor.get();
        CarClassesInteractor carClassesInteractor = this.carClassesInteractor.get();
        MapHandler showDriversInteractor = this.showDriversInteractor.get();
        SocketViewModel socketManager = this.socketManager.get();
        SearchAddressService searchAddressService = this.searchAddressService.get();
        ChannelListener yandexSearchAddressService = this.yandexSearchAddressService.get();
        SettingsService settingsService = this.settingsService.get();
        // Dereferencing the module throws NullPointerException when it is null, before any view
        // model is created.
        module.getClass();
        // Each check throws when its provider yielded null and names the parameter in the message;
        // the first check uses the label "oi" rather than the field name.
        Intrinsics.checkNotNullParameter(orderInteractor, "oi");
        Intrinsics.checkNotNullParameter(carClassesInteractor, "carClassesInteractor");
        Intrinsics.checkNotNullParameter(showDriversInteractor, "showDriversInteractor");
        Intrinsics.checkNotNullParameter(socketManager, "socketManager");
        Intrinsics.checkNotNullParameter(searchAddressService, "searchAddressService");
        Intrinsics.checkNotNullParameter(yandexSearchAddressService, "yandexSearchAddressService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        return ResourcesManager.checkProvided(new LocationDependViewModel(orderInteractor, carClassesInteractor, showDriversInteractor, socketManager, searchAddressService, yandexSearchAddressService, settingsService));
    }
}
