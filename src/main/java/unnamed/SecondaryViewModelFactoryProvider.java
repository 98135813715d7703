/*
 * A javax.inject Provider that, on each get(), builds a CreatedOrdersViewModel from its two
 * injected providers and wraps it in a view model factory.
 */
package unnamed;

import javax.inject.Provider;

/** The main screen's created orders view model (CreatedOrdersViewModel), in a new factory on every get(). */
public final class SecondaryViewModelFactoryProvider implements Provider {
    public final Module module;

    public final Provider<RouteViewModel> createdOrdersInteractor;

    public final Provider<ItemsCallback> mapRoutesService;

    public SecondaryViewModelFactoryProvider(Module module, Provider<RouteViewModel> createdOrdersInteractor, Provider<ItemsCallback> mapRoutesService) {
        this.module = module;
        this.createdOrdersInteractor = createdOrdersInteractor;
        this.mapRoutesService = mapRoutesService;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Both providers are asked anew on each call, so every factory holds a view model built
        // from whatever they return at that moment.
        return ResourcesManager.createViewModelFactory(new CreatedOrdersViewModel(createdOrdersInteractor.get(), mapRoutesService.get()));
    }
}
