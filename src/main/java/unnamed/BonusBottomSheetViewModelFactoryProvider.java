package unnamed;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * The view model factory of the bonuses sheet (BonusesBottomSheet): each view model is a new
 * StateHolder made by the first commit's LazyStateFactory from the resources, the bonuses service,
 * the created orders and the current order's interactor (the price calculator).
 */
public final class BonusBottomSheetViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final Provider<ResourcesManager> resourcesManager;
    public final Provider<BonusesService> bonusesService;
    public final Provider<RouteViewModel> routeViewModel;
    public final Provider<CurrentOrderInteractor> currentOrderInteractor;

    public BonusBottomSheetViewModelFactoryProvider(AuthorizedModule module, Provider<ResourcesManager> resourcesManager,
            Provider<BonusesService> bonusesService, Provider<RouteViewModel> routeViewModel,
            Provider<CurrentOrderInteractor> currentOrderInteractor) {
        this.module = module;
        this.resourcesManager = resourcesManager;
        this.bonusesService = bonusesService;
        this.routeViewModel = routeViewModel;
        this.currentOrderInteractor = currentOrderInteractor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewModelProvider.Factory get() {
        return ResourcesManager.createViewModelFactory(new LazyStateFactory(resourcesManager.get(), bonusesService.get(),
                routeViewModel.get(), currentOrderInteractor.get()));
    }
}
