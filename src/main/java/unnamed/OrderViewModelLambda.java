/*
 * Deferred factory for MainViewModel: it keeps fifteen dependencies given at construction and,
 * each time invoke() runs, builds a new MainViewModel from them plus four process-wide objects
 * read at that moment. Because ResourcesManager.instance and the router are read inside invoke()
 * rather than in the constructor, they need only be ready by the time invoke() is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderViewModelLambda extends Lambda implements Function0 {
    /**
     * Each field is handed to MainViewModel unchanged on every invoke(), so all view models
     * created by one instance share these same objects.
     */
    public final BonusesService bonusesService;
    public final CarClassesService carClassesService;
    public final CarClassesInteractor carClassesInteractor;
    public final ChannelListener settingsHolder;
    public final ExposureTrackerView exposureTrackerView;
    public final SocketViewModel socketViewModel;

    public final UserProfileInteractor createdOrdersBaseInteractor;

    public final AddressRepository addressRepository;
    public final RouteViewModel routeViewModel;
    public final SocketCodeExecutor socketCodeExecutor;

    public final PaymentViewModel paymentViewModel;

    public final SearchAddressService searchAddressService;
    public final SettingsService settingsService;
    public final MapHandler mapHandler;
    public final FavoriteAddressesInteractor optionsInteractor;

    public OrderViewModelLambda(BonusesService bonusesService,
                                CarClassesService carClassesService,
                                CarClassesInteractor carClassesInteractor,
                                ChannelListener settingsHolder,
                                ExposureTrackerView exposureTrackerView,
                                SocketViewModel socketViewModel,
                                UserProfileInteractor createdOrdersBaseInteractor,
                                AddressRepository addressRepository,
                                RouteViewModel routeViewModel,
                                SocketCodeExecutor socketCodeExecutor,
                                PaymentViewModel paymentViewModel,
                                SearchAddressService searchAddressService,
                                SettingsService settingsService,
                                MapHandler mapHandler,
                                FavoriteAddressesInteractor optionsInteractor) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments, matching
        // Function0.
        super(0);
        this.bonusesService = bonusesService;
        this.carClassesService = carClassesService;
        this.carClassesInteractor = carClassesInteractor;
        this.settingsHolder = settingsHolder;
        this.exposureTrackerView = exposureTrackerView;
        this.socketViewModel = socketViewModel;
        this.createdOrdersBaseInteractor = createdOrdersBaseInteractor;
        this.addressRepository = addressRepository;
        this.routeViewModel = routeViewModel;
        this.socketCodeExecutor = socketCodeExecutor;
        this.paymentViewModel = paymentViewModel;
        this.searchAddressService = searchAddressService;
        this.settingsService = settingsService;
        this.mapHandler = mapHandler;
        this.optionsInteractor = optionsInteractor;
    }

    @Override
    public Object invoke() {
        // The router is passed on as read, without a null check.
        MainRouter router = MainRouter.Holder.instance;
        ResourcesManager resourcesManager = ResourcesManager.instance;
        // An unset ResourcesManager.instance stops construction with Kotlin's
        // UninitializedPropertyAccessException naming "instance"; the throw null after it is never
        // reached.
        if (resourcesManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Arguments are positional: ViewModelBridge.INSTANCE goes seventh, between socketViewModel
        // and createdOrdersBaseInteractor, and Persistence, router and resourcesManager go between
        // searchAddressService and settingsService, so any new dependency must match
        // MainViewModel's parameter order here.
        return new MainViewModel(
                this.bonusesService,
                this.carClassesService,
                this.carClassesInteractor,
                this.settingsHolder,
                this.exposureTrackerView,
                this.socketViewModel,
                ViewModelBridge.INSTANCE,
                this.createdOrdersBaseInteractor,
                this.addressRepository,
                this.routeViewModel,
                this.socketCodeExecutor,
                this.paymentViewModel,
                this.searchAddressService,
                Persistence.INSTANCE,
                router,
                resourcesManager,
                this.settingsService,
                this.mapHandler,
                this.optionsInteractor
        );
    }
}
