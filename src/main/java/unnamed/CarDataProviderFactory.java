package unnamed;

public final class CarDataProviderFactory implements k62 {

    public final AppModule module;
    public final k62<ExposureTrackerView> orderInteractor;
    public final k62<CarClassesInteractor> carClassesInteractor;
    public final k62<MapHandler> showDriversInteractor;
    public final k62<SocketViewModel> socketManager;
    public final k62<SearchAddressService> searchAddressService;
    public final k62<ChannelListener> yandexSearchAddressService;
    public final k62<SettingsService> settingsService;

    public CarDataProviderFactory(AppModule module, k62<ExposureTrackerView> orderInteractor, k62<CarClassesInteractor> carClassesInteractor, k62<MapHandler> showDriversInteractor, k62<SocketViewModel> socketManager, k62<SearchAddressService> searchAddressService, k62<ChannelListener> yandexSearchAddressService, k62<SettingsService> settingsService) {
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
     * All seven providers are resolved on each call, and a new CarDataInteractor is built every
     * time. Each dependency type is distinct, so passing arguments in the wrong order fails to
     * compile.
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
        module.getClass();
        j92.e(orderInteractor, "oi");
        j92.e(carClassesInteractor, "carClassesInteractor");
        j92.e(showDriversInteractor, "showDriversInteractor");
        j92.e(socketManager, "socketManager");
        j92.e(searchAddressService, "searchAddressService");
        j92.e(yandexSearchAddressService, "yandexSearchAddressService");
        j92.e(settingsService, "settingsService");
        // The new instance is passed through checkProvided before it is returned.
        return InstanceReus.Companion.checkProvided(new CarDataInteractor(orderInteractor, carClassesInteractor, showDriversInteractor, socketManager, searchAddressService, yandexSearchAddressService, settingsService));
    }
}
