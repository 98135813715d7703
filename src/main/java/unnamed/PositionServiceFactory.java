/*
 * Provider that, on each get, pulls a CarClassesService and an OrderSettings from its providers.
 * It wraps the settings in a DefaultPositionProvider and returns a new CarClassesInteractorImpl
 * built from the service and that position provider. Nothing is cached, so every call yields fresh
 * instances.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class PositionServiceFactory implements Provider {
    public final Module module;
    public final Provider<CarClassesService> service;
    public final Provider<OrderSettings> serviceInfo;

    public PositionServiceFactory(Module module, Provider<CarClassesService> service, Provider<OrderSettings>
            serviceInfo) {
        this.module = module;
        this.service = service;
        this.serviceInfo = serviceInfo;
    }

    public Object get() {
        Module module = this.module;
        CarClassesService carClassesService = this.service.get();
        OrderSettings serviceInfoProvider = this.serviceInfo.get();
        // Throws NullPointerException if module is null; both provider values have already been
        // fetched by then.
        module.getClass();
        Intrinsics.checkNotNullParameter(carClassesService, "service");
        Intrinsics.checkNotNullParameter(serviceInfoProvider, "serviceInfoProvider");
        int init = CarClassesInteractor.INIT;
        DefaultPositionProvider positionProvider = new DefaultPositionProvider(serviceInfoProvider);
        Intrinsics.checkNotNullParameter(carClassesService, "service");
        Intrinsics.checkNotNullParameter(positionProvider, "defaultPositionProvider");
        return new CarClassesInteractorImpl(carClassesService, positionProvider);
    }
}
