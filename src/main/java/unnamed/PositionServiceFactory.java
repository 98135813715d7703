package unnamed;

public final class PositionServiceFactory implements k62 {
    public final Module module;
    public final k62<CarClassesService> service;
    public final k62<OrderSettings> serviceInfo;

    public PositionServiceFactory(Module module, k62<CarClassesService> service, k62<OrderSettings>
            serviceInfo) {
        this.module = module;
        this.service = service;
        this.serviceInfo = serviceInfo;
    }

    /**
     * Builds a new CarClassesInteractorImpl on every call.
     */
    public Object get() {
        Module module = this.module;
        CarClassesService carClassesService = this.service.get();
        OrderSettings serviceInfoProvider = this.serviceInfo.get();
        module.getClass();
        j92.e(carClassesService, "service");
        j92.e(serviceInfoProvider, "serviceInfoProvider");
        int init = CarClassesInteractor.INIT;
        // The default position provider is built from the order settings each time, so interactors
        // never share one.
        DefaultPositionProvider positionProvider = new DefaultPositionProvider(serviceInfoProvider);
        j92.e(carClassesService, "service");
        j92.e(positionProvider, "defaultPositionProvider");
        return new CarClassesInteractorImpl(carClassesService, positionProvider);
    }
}
