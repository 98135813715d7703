package unnamed;

import javax.inject.Provider;

/**
 * The car classes interactor as the component asks for it (with the service info provider): the
 * first commit's PositionServiceFactory builds it, reading the same saved settings as its order
 * settings.
 */
public final class CarClassesInteractorProviderFactory implements Provider<CarClassesInteractor> {
    public final AuthorizedModule module;
    public final Provider<CarClassesService> service;
    public final Provider<ServiceInfoProvider> serviceInfo;

    public CarClassesInteractorProviderFactory(AuthorizedModule module, Provider<CarClassesService> service,
            Provider<ServiceInfoProvider> serviceInfo) {
        this.module = module;
        this.service = service;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public CarClassesInteractor get() {
        Provider<OrderSettings> orderSettings = () -> (OrderSettings) serviceInfo.get();
        return (CarClassesInteractor) new PositionServiceFactory(module, service, orderSettings).get();
    }
}
