/*
 * Each get call takes the drivers service, the options interactor and the tariffs interactor from
 * their providers and builds a new ShowDriversInteractorImpl over them.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides the drivers shown on the map (ShowDriversInteractorImpl) over the drivers service, the
 * chosen options and the chosen tariffs.
 */
public final class MapHandlerProviderFactory implements Provider<MapHandler> {
    public final AuthorizedModule module;
    public final Provider<ShowDriversService> showDriversService;
    public final Provider<CarClassesInteractor> carClassesInteractor;
    public final Provider<ExposureTrackerView> optionsInteractor;

    public MapHandlerProviderFactory(AuthorizedModule module, Provider<ShowDriversService> showDriversService,
            Provider<CarClassesInteractor> carClassesInteractor, Provider<ExposureTrackerView> optionsInteractor) {
        this.module = module;
        this.showDriversService = showDriversService;
        this.carClassesInteractor = carClassesInteractor;
        this.optionsInteractor = optionsInteractor;
    }

    @Override
    public MapHandler get() {
        // The constructor takes the options before the tariffs, the reverse of the fields' order.
        // A new instance comes back on every call, so any sharing depends on the component that
        // calls get.
        return new ShowDriversInteractorImpl(showDriversService.get(), optionsInteractor.get(), carClassesInteractor.get());
    }
}
