/*
 * On each get(), takes one instance from each of fifteen injected providers and passes them to an
 * OrderViewModelLambda, which ResourcesManager.createViewModelFactory wraps as a
 * ViewModelProvider.Factory. The module is only null-checked, and nothing is cached between calls,
 * so every provider is asked again each time.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Provides the factory of the main screen's view model (MainViewModel, built by
 * OrderViewModelLambda): the component hands its fifteen providers in this order, and each is
 * given to the lambda at its own place.
 */
public final class GalleryViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    /**
     * Used only for the null check in get(); none of its members are called in this class.
     */
    public final AuthorizedModule module;
    public final Provider<BonusesService> bonusesService;
    public final Provider<ChannelListener> settingsHolder;
    public final Provider<ExposureTrackerView> exposureTrackerView;
    public final Provider<SocketViewModel> socketViewModel;
    /**
     * Named createdOrdersBaseInteractor but holds a Provider<UserProfileInteractor>; it becomes
     * the lambda's seventh argument.
     */
    public final Provider<UserProfileInteractor> createdOrdersBaseInteractor;
    public final Provider<AddressRepository> addressRepository;
    public final Provider<RouteViewModel> routeViewModel;
    public final Provider<CarClassesInteractor> carClassesInteractor;
    public final Provider<CarClassesService> carClassesService;
    public final Provider<SocketCodeExecutor> socketCodeExecutor;
    public final Provider<PaymentViewModel> paymentViewModel;
    public final Provider<SearchAddressService> searchAddressService;
    public final Provider<SettingsService> settingsService;
    public final Provider<MapHandler> mapHandler;
    public final Provider<FavoriteAddressesInteractor> optionsInteractor;

    /**
     * The module followed by fifteen providers of distinct generic types, so a misordered call
     * fails to compile instead of binding the wrong dependency.
     */
    public GalleryViewModelFactoryProvider(AuthorizedModule module, Provider<BonusesService> bonusesService,
            Provider<ChannelListener> settingsHolder, Provider<ExposureTrackerView> exposureTrackerView,
            Provider<SocketViewModel> socketViewModel, Provider<UserProfileInteractor> createdOrdersBaseInteractor,
            Provider<AddressRepository> addressRepository, Provider<RouteViewModel> routeViewModel,
            Provider<CarClassesInteractor> carClassesInteractor, Provider<CarClassesService> carClassesService,
            Provider<SocketCodeExecutor> socketCodeExecutor, Provider<PaymentViewModel> paymentViewModel,
            Provider<SearchAddressService> searchAddressService, Provider<SettingsService> settingsService,
            Provider<MapHandler> mapHandler, Provider<FavoriteAddressesInteractor> optionsInteractor) {
        this.module = module;
        this.bonusesService = bonusesService;
        this.settingsHolder = settingsHolder;
        this.exposureTrackerView = exposureTrackerView;
        this.socketViewModel = socketViewModel;
        this.createdOrdersBaseInteractor = createdOrdersBaseInteractor;
        this.addressRepository = addressRepository;
        this.routeViewModel = routeViewModel;
        this.carClassesInteractor = carClassesInteractor;
        this.carClassesService = carClassesService;
        this.socketCodeExecutor = socketCodeExecutor;
        this.paymentViewModel = paymentViewModel;
        this.searchAddressService = searchAddressService;
        this.settingsService = settingsService;
        this.mapHandler = mapHandler;
        this.optionsInteractor = optionsInteractor;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Fails with NullPointerException if module is null; every get() builds a new factory.
        this.module.getClass();
        // The lambda's order differs from the constructor's: carClassesService, the ninth provider
        // here, is the lambda's second argument and carClassesInteractor, the eighth, its third;
        // the others keep their relative order, settingsHolder becoming fourth. Java evaluates
        // arguments left to right, so each provider's get() runs once, in lambda order, before the
        // lambda is built.
        return ResourcesManager.createViewModelFactory(new OrderViewModelLambda(bonusesService.get(), carClassesService.get(),
                carClassesInteractor.get(), settingsHolder.get(), exposureTrackerView.get(), socketViewModel.get(),
                createdOrdersBaseInteractor.get(), addressRepository.get(), routeViewModel.get(), socketCodeExecutor.get(),
                paymentViewModel.get(), searchAddressService.get(), settingsService.get(), mapHandler.get(),
                optionsInteractor.get()));
    }
}
