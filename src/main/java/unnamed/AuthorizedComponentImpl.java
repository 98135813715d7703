/*
 * Builds and holds a Dagger-style object graph for the login and authorized parts of the app. The
 * outer constructor creates shared providers from one AppContextHolder. Two inner component
 * classes add their own providers on top and copy instances into fields of fragments, an adapter
 * and the authorized activity through inject methods. Most providers are wrapped in
 * DoubleCheck.provider, so each yields one instance per component object after its first get; the
 * unwrapped ones get no caching here. Inner components are non-static, so they read the outer
 * provider fields directly and can only be created from an already constructed outer instance.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;

/**
 * Component that wires the providers used by the login and authorized screens.
 */
public final class AuthorizedComponentImpl implements AuthorizedComponent {
    /**
     * Passed as the first argument to every factory in the outer constructor; final, so a
     * component keeps the holder it was built with for its whole life.
     */
    public final AppContextHolder appContext;
    /**
     * Not wrapped in DoubleCheck, so whether get returns a fresh object depends on
     * SessionConstantsProvider itself. Many factories in both the outer and the authorized
     * constructors receive this same provider object.
     */
    public Provider<Persistence> sessionConstants;
    public Provider<PhoneMasksInteractor2> phoneMasksProvider;
    public Provider<ResourcesManager> resourcesManagerProvider;
    public Provider<ViewModelProvider.Factory> interactorProvider;
    public Provider<ViewModelProvider.Factory> passwordProvider;
    public Provider<AddressSearchController> authorizationProvider;
    public Provider<ViewModelProvider.Factory> handlerProvider;
    public Provider<Handler> mainHandlerProvider;
    /**
     * Cached SettingsService read by both login phone screens, the authorized activity, the
     * language picker and several authorized factories, so they all see one instance from this
     * component.
     */
    public Provider<SettingsService> interactorFactory;
    public Provider<ConnectionState> routerProvider;
    public Provider<PrefsReader> presenterProvider;
    public Provider<Context> contextProvider;
    public Provider<LastRidesDao> navigatorProvider;
    public Provider<MainRouter> layoutProvider;
    public Provider<ViewModelProvider.Factory> viewModelProvider;
    public Provider<LocationState> settingsProvider;
    public Provider<AuthorizationApi> resultProvider;
    public Provider<ServiceInfoProvider> stateProvider;
    public Provider<PhoneMasksInteractor> phoneMasksInteractorProvider;

    /**
     * Assigns every provider field in dependency order. Java evaluates each factory's arguments
     * when its line runs, so a field used before its own assignment would be passed as null. For
     * example, phoneMasksProvider needs sessionConstants already set. viewModelProvider needs
     * routerProvider, presenterProvider, navigatorProvider, phoneMasksProvider and layoutProvider,
     * all assigned above it. Moving a line is only possible if every provider it takes stays above
     * it.
     */
    public AuthorizedComponentImpl(AppContextHolder yu, AuthorizedComponentImpl$Access access) {
        this.appContext = yu;
        this.sessionConstants = new SessionConstantsProvider(yu);
        // DoubleCheck makes the first get build the instance and every later get, from any thread,
        // return that same object for the life of this component.
        this.phoneMasksProvider = DoubleCheck.provider(new PhoneMasksProvider(yu, sessionConstants));
        this.resourcesManagerProvider = DoubleCheck.provider(new ResourcesManagerFactory(yu));
        this.interactorProvider = DoubleCheck.provider(new PasswordInteractorProvider(yu, phoneMasksProvider, resourcesManagerProvider));
        this.passwordProvider = DoubleCheck.provider(new PasswordRequestProvider(yu, phoneMasksProvider));
        // Left unwrapped. handlerProvider below receives this provider object rather than an
        // instance, so each get it makes goes back through ResourcePrefsProvider with no caching
        // added here.
        this.authorizationProvider = new ResourcePrefsProvider(yu, resourcesManagerProvider, sessionConstants);
        this.handlerProvider = DoubleCheck.provider(new HandlerProviderFactory(yu, authorizationProvider, resourcesManagerProvider));
        this.mainHandlerProvider = DoubleCheck.provider(new MainHandlerProviderFactory(yu));
        this.interactorFactory = DoubleCheck.provider(new SettingsInteractorProviderFactory(yu));
        // Takes interactorFactory, so it must stay after that assignment.
        this.routerProvider = new ConnectionStateFactory(yu, interactorFactory);
        this.presenterProvider = new PrefsReaderFactory(yu, sessionConstants);
        this.contextProvider = new ContextFactory(yu);
        // Needs contextProvider from the line before. The authorized subcomponent later passes
        // this same provider to its rides repository and route view model factories.
        this.navigatorProvider = new DatabaseDaoProvider(yu, contextProvider);
        this.layoutProvider = new SingletonProvider(yu);
        // Five provider arguments, each of which must already be assigned; moving this line
        // earlier would hand nulls to ViewModelFactoryProvider.
        this.viewModelProvider = DoubleCheck.provider(new ViewModelFactoryProvider(yu, routerProvider, presenterProvider, navigatorProvider, phoneMasksProvider, layoutProvider));
        this.settingsProvider = DoubleCheck.provider(new SettingsFactory(yu));
        this.resultProvider = new AuthApiFactory(yu);
        // Consumed by phoneMasksInteractorProvider on the next line and by several authorized and
        // search providers, which read this same field through the enclosing instance.
        this.stateProvider = new StateProviderFactory(yu, sessionConstants);
        this.phoneMasksInteractorProvider = DoubleCheck.provider(new PhoneMasksInteractorFactory(yu, stateProvider));
    }

    /**
     * Returns the shared SessionConstants.INSTANCE typed as ServiceInfoProvider rather than
     * anything built from the providers. Inject methods below also assign that same object
     * directly.
     */
    public final ServiceInfoProvider getPhoneMasksDefault() {
        return SessionConstants.INSTANCE;
    }

    /**
     * Injects the login screens.
     */
    public final class LoginComponentImpl implements LoginComponent {
        /**
         * Module handed to the login providers; final for this login component's lifetime.
         */
        public final LoginModule loginModule;
        public Provider<PasswordRequestInteractor> passwordRequestInteractorProvider;

        /**
         * Runs only after the outer constructor has finished, because an inner instance needs its
         * enclosing component. The login providers can therefore rely on every outer field being
         * set.
         */
        public LoginComponentImpl(LoginModule module, AuthorizedComponentImpl$Access access) {
            this.loginModule = module;
            // Cached per LoginComponentImpl object, so the phone-and-password and password screens
            // injected by the same login component share one PasswordRequestInteractor.
            this.passwordRequestInteractorProvider = DoubleCheck.provider(new PasswordRequestInteractorFactory(module));
        }

        /**
         * Builds a new EnterPhoneViewModelFactory on every call from three cached outer instances,
         * passes it through ResourcesManager.create and stores the result in the fragment. Two
         * fragments injected by the same component get different factories that wrap the same
         * interactor and managers.
         */
        @Override
        public void inject(EnterPhoneFragment fragment) {
            PhoneMasksInteractor phoneMasksInteractor = phoneMasksInteractorProvider.get();
            ResourcesManager resourcesManager = resourcesManagerProvider.get();
            SettingsService interactor = interactorFactory.get();
            fragment.viewModelFactory = ResourcesManager.create(new EnterPhoneViewModelFactory(phoneMasksInteractor, resourcesManager, interactor));
        }

        /**
         * Follows the same pattern as the phone screen, but uses this login component's cached
         * PasswordRequestInteractor where the phone screen uses the phone masks interactor.
         */
        @Override
        public void inject(EnterPhoneAndPassFragment fragment) {
            SettingsService interactor = interactorFactory.get();
            PasswordRequestInteractor passwordRequestInteractor = passwordRequestInteractorProvider.get();
            ResourcesManager resourcesManager = resourcesManagerProvider.get();
            fragment.mainVMFactory = ResourcesManager.create(new PasswordRequestViewModelFactory(interactor, passwordRequestInteractor, resourcesManager));
        }

        /**
         * Creates a fresh AuthorizationInteractor on every call instead of taking one from a
         * provider. Each injected password fragment gets its own instance, while the
         * PasswordRequestInteractor and ResourcesManager are shared ones.
         */
        @Override
        public void inject(EnterPasswordFragment fragment) {
            PasswordRequestInteractor interactor = passwordRequestInteractorProvider.get();
            int type = AuthorizationApi.TYPE;
            AuthorizationInteractor authorizationInteractor = new AuthorizationInteractor();
            ResourcesManager resourcesManager = resourcesManagerProvider.get();
            fragment.enterPassVMFactory = ResourcesManager.create(new EnterPasswordViewModelFactory(interactor, authorizationInteractor, resourcesManager));
        }
    }

    /**
     * Injects the screens shown to an authorized user.
     */
    public final class AuthorizedSubcomponentImpl implements DataListener {
        /**
         * Providers owned by this subcomponent. Each DoubleCheck-wrapped one caches per
         * subcomponent object, so a new AuthorizedSubcomponentImpl starts with new instances of
         * these while still sharing the outer component's cached ones.
         */
        public Provider<PaymentsService> paymentsServiceProvider;
        public Provider<BonusesService> bonusesServiceProvider;
        public Provider<PaymentViewModel> paymentViewModelProvider;
        public Provider<FavoriteAddressService> paymentMethodsProvider;
        public Provider<FavoriteAddressesInteractor> orderCacheProvider;
        public Provider<UserSettings> userSettingsProvider;
        public Provider<OrderStore> orderStoreProvider;
        public Provider<GoogleSearchAddressService> googleSearchProvider;
        public Provider<ViewModelProvider.Factory> viewModelFactory;
        public Provider<SocketCodeExecutor> socketCodeExecutorProvider;
        public Provider<ConnectionListener> connectionListenerProvider;
        public Provider<ConnectionListener> connectionListener2Provider;
        public Provider<SocketViewModel> socketViewModelProvider;
        public Provider<MessageStore> messageStoreProvider;
        public Provider<ChatInteractor> chatInteractorProvider;
        public Provider<ItemsCallback> itemsCallbackProvider;
        public Provider<CarEventListener> carEventListenerProvider;
        public Provider<LastRidesPagingRepository> lastRidesRepositoryProvider;
        public Provider<RouteViewModel> routeViewModelProvider;
        public Provider<ViewModelProvider.Factory> mainViewModelFactory;
        public Provider<ViewModelProvider.Factory> paymentViewModelFactory;
        public Provider<ViewModelProvider.Factory> orderViewModelFactory;
        public Provider<ViewModelProvider.Factory> searchViewModelFactory;
        public Provider<PriceCalculator> priceCalculatorProvider;
        public Provider<OptionsService> optionsServiceProvider;
        public Provider<ExposureTrackerView> exposureTrackerProvider;
        public Provider<CarClassesService> carClassesServiceProvider;
        public Provider<CarClassesInteractor> carClassesInteractorProvider;
        public Provider<StatusSource> statusSourceProvider;
        public Provider<ViewModelProvider.Factory> statusViewModelFactory;
        public Provider<ViewModelProvider.Factory> cardViewModelFactory;
        public Provider<PreferencesInteractor> orderStateProvider;
        public Provider<UserProfileInteractor> limitControllerProvider;
        public Provider<ErrorCodes> errorCodesProvider;
        public Provider<ViewModelContract> viewModelContractProvider;
        public Provider<ViewModelProvider.Factory> settingsViewModelFactory;
        public Provider<ChannelListener> channelListenerProvider;
        public Provider<TelsaNixSearchAddressService> telsaNixSearchProvider;
        public Provider<ChannelListener> osmSearchProvider;
        public Provider<OsmSearchAddressService> searchAddressServiceProvider;
        public Provider<SearchAddressService> searchAddressInteractorProvider;
        public Provider<ViewModelProvider.Factory> channelViewModelFactory;
        public Provider<ViewModelProvider.Factory> preOrderViewModelFactory;
        public Provider<ViewModelProvider.Factory> optionsViewModelFactory;
        public Provider<CurrentOrderInteractor> addressRepositoryProvider;
        public Provider<AddressRepository> tariffOptionsStoreProvider;
        public Provider<ViewModelProvider.Factory> bottomSheetViewModelFactory;
        public Provider<ShowDriversService> showDriversServiceProvider;
        public Provider<MapHandler> mapHandlerProvider;
        public Provider<ViewModelProvider.Factory> cameraViewModelFactory;
        public Provider<ViewModelProvider.Factory> galleryViewModelFactory;
        public Provider<ViewModelProvider.Factory> secondaryViewModelFactory;
        public Provider<ViewModelProvider.Factory> currentOrderViewModelFactory;
        public Provider<ViewModelProvider.Factory> bonusesViewModelFactory;
        public Provider<ViewModelProvider.Factory> orderRatingViewModelFactory;
        public Provider<ViewModelProvider.Factory> bonusBottomSheetViewModelFactory;
        public Provider<ViewModelProvider.Factory> bonusesMenuViewModelFactory;
        public Provider<ViewModelProvider.Factory> chatViewModelFactory;

        /**
         * Assigns fields in dependency order, mixing this subcomponent's providers with outer ones
         * such as sessionConstants, resourcesManagerProvider and stateProvider, read through the
         * enclosing instance. A provider passed to a factory before its own assignment would
         * arrive as null, so a line can only move if every argument stays assigned above it.
         */
        public AuthorizedSubcomponentImpl(AuthorizedModule da, AuthorizedComponentImpl$Access access) {
            this.paymentsServiceProvider = DoubleCheck.provider(new PaymentsServiceProviderFactory(da));
            this.bonusesServiceProvider = DoubleCheck.provider(new BonusesServiceProviderFactory(da));
            // The route, bottom sheet and gallery factories and several inject methods reuse this
            // provider, so they all share one cached instance.
            this.paymentViewModelProvider = DoubleCheck.provider(new PaymentViewModelProviderFactory(da, paymentsServiceProvider, sessionConstants, bonusesServiceProvider, resourcesManagerProvider));
            this.paymentMethodsProvider = DoubleCheck.provider(new PaymentMethodsProviderFactory(da, resourcesManagerProvider));
            this.orderCacheProvider = DoubleCheck.provider(new OrderCacheProviderFactory(da, paymentMethodsProvider));
            this.userSettingsProvider = DoubleCheck.provider(new UserSettingsProviderFactory(da, sessionConstants));
            this.orderStoreProvider = DoubleCheck.provider(new UserPreferencesProviderFactory(da, userSettingsProvider));
            this.googleSearchProvider = DoubleCheck.provider(new GoogleSearchProviderFactory(da));
            // Needs orderCacheProvider, orderStoreProvider and googleSearchProvider from the lines
            // above. Its factory is the one later given to CustomAddressFragment.
            this.viewModelFactory = DoubleCheck.provider(new MapSearchViewModelFactory(da, orderCacheProvider, orderStoreProvider, googleSearchProvider, resourcesManagerProvider));
            this.socketCodeExecutorProvider = DoubleCheck.provider(new DefaultServiceProvider(da));
            this.connectionListenerProvider = DoubleCheck.provider(new ConnectionListenerProviderFactory(da));
            this.connectionListener2Provider = DoubleCheck.provider(new ChannelListenerFactory(da));
            // Combines outer providers (settingsProvider, sessionConstants, resultProvider) with
            // the three built just above. The cached result feeds the message, route, settings,
            // camera and gallery factories further down.
            this.socketViewModelProvider = DoubleCheck.provider(new SocketViewModelProviderFactory(da, settingsProvider, sessionConstants, socketCodeExecutorProvider, connectionListenerProvider, connectionListener2Provider, resultProvider));
            // First link of a chain: message store, then chat interactor, then the chat factories.
            // Each step takes the provider assigned before it.
            this.messageStoreProvider = DoubleCheck.provider(new MessageStoreFactory(da, socketViewModelProvider));
            this.chatInteractorProvider = DoubleCheck.provider(new ChatViewModelProvider(da, messageStoreProvider, resourcesManagerProvider));
            this.itemsCallbackProvider = DoubleCheck.provider(new ItemsCallbackProviderFactory(da));
            this.carEventListenerProvider = DoubleCheck.provider(new CarEventListenerProviderFactory(da, contextProvider));
            this.lastRidesRepositoryProvider = DoubleCheck.provider(new RidesRepositoryProvider(da, resourcesManagerProvider, navigatorProvider));
            // Takes six providers, including navigatorProvider from the outer component, so it
            // must follow lastRidesRepositoryProvider and carEventListenerProvider.
            this.routeViewModelProvider = DoubleCheck.provider(new RouteViewModelProviderFactory(da, itemsCallbackProvider, socketViewModelProvider, paymentViewModelProvider, carEventListenerProvider, lastRidesRepositoryProvider, navigatorProvider));
            // Combines the chat interactor and route providers; ChatWithDriverFragment receives
            // the factory this yields.
            this.mainViewModelFactory = DoubleCheck.provider(new InteractorProvider(da, chatInteractorProvider, routeViewModelProvider));
            this.paymentViewModelFactory = DoubleCheck.provider(new PaymentViewModelFactoryProvider(da, bonusesServiceProvider, resourcesManagerProvider, phoneMasksInteractorProvider));
            this.orderViewModelFactory = DoubleCheck.provider(new OrderViewModelFactoryProvider(da, orderCacheProvider, resourcesManagerProvider, mainHandlerProvider, stateProvider));
            this.searchViewModelFactory = DoubleCheck.provider(new DefaultViewModelFactoryProvider(da));
            this.priceCalculatorProvider = DoubleCheck.provider(new PriceCalculatorProviderFactory(da));
            this.optionsServiceProvider = DoubleCheck.provider(new ServiceProvider(da));
            this.exposureTrackerProvider = DoubleCheck.provider(new ViewModelProvider2(da, sessionConstants, optionsServiceProvider));
            this.carClassesServiceProvider = DoubleCheck.provider(new CarClassesServiceProviderFactory(da));
            this.carClassesInteractorProvider = DoubleCheck.provider(new CarClassesInteractorProviderFactory(da, carClassesServiceProvider, stateProvider));
            this.statusSourceProvider = DoubleCheck.provider(new ModuleProvider(da));
            this.statusViewModelFactory = DoubleCheck.provider(new StatusViewModelFactoryProvider(da, statusSourceProvider));
            this.cardViewModelFactory = DoubleCheck.provider(new ManagerProviderFactory(da, sessionConstants, resourcesManagerProvider, statusSourceProvider));
            this.orderStateProvider = DoubleCheck.provider(new PreferencesInteractorProviderFactory(da));
            this.limitControllerProvider = DoubleCheck.provider(new LimitControllerProviderFactory(da));
            this.errorCodesProvider = DoubleCheck.provider(new ErrorCodesProviderFactory(da));
            this.viewModelContractProvider = DoubleCheck.provider(new ViewModelContractProviderFactory(da));
            // Ten dependencies drawn from this subcomponent and the outer one. The single cached
            // factory goes to PromocodeFragment, GooglePlayRatingFragment, AllOrderHistoryFragment
            // and the activity's addressesVM.
            this.settingsViewModelFactory = DoubleCheck.provider(new MainScreenStateProvider(da, orderStateProvider, limitControllerProvider, errorCodesProvider, viewModelContractProvider, orderStoreProvider, resultProvider, phoneMasksProvider, priceCalculatorProvider, socketViewModelProvider));
            this.channelListenerProvider = DoubleCheck.provider(new ChannelProviderFactory(da));
            this.telsaNixSearchProvider = DoubleCheck.provider(new TaxiProviderFactory(da));
            this.osmSearchProvider = DoubleCheck.provider(new YandexSearchProviderFactory(da));
            this.searchAddressServiceProvider = DoubleCheck.provider(new OsmSearchAddressProvider(da));
            // Takes the telsaNix, osm, google and generic search providers plus stateProvider, so
            // all of them must be assigned before it.
            this.searchAddressInteractorProvider = DoubleCheck.provider(new SearchAddressServiceProvider(da, telsaNixSearchProvider, osmSearchProvider, googleSearchProvider, searchAddressServiceProvider, stateProvider));
            this.channelViewModelFactory = DoubleCheck.provider(new ChannelViewModelFactoryProvider(da, channelListenerProvider, resourcesManagerProvider));
            this.preOrderViewModelFactory = DoubleCheck.provider(new LastRidesViewModelFactoryProvider(da, exposureTrackerProvider));
            this.optionsViewModelFactory = DoubleCheck.provider(new OptionsViewModelFactoryProvider(da, sessionConstants));
            this.addressRepositoryProvider = DoubleCheck.provider(new AddressRepositoryProviderFactory(da, priceCalculatorProvider));
            this.tariffOptionsStoreProvider = DoubleCheck.provider(new UnitProvider(da));
            // Feeds the activity's mainVM and takes ten providers, including
            // addressRepositoryProvider and tariffOptionsStoreProvider assigned just above.
            this.bottomSheetViewModelFactory = DoubleCheck.provider(new OrderModuleProvider(da, exposureTrackerProvider, priceCalculatorProvider, phoneMasksInteractorProvider, itemsCallbackProvider, routeViewModelProvider, carClassesInteractorProvider, paymentViewModelProvider, addressRepositoryProvider, tariffOptionsStoreProvider));
            this.showDriversServiceProvider = DoubleCheck.provider(new ShowDriversServiceProviderFactory(da));
            this.mapHandlerProvider = DoubleCheck.provider(new MapHandlerProviderFactory(da, showDriversServiceProvider, carClassesInteractorProvider, exposureTrackerProvider));
            // Needs mapHandlerProvider and searchAddressInteractorProvider, both assigned earlier,
            // plus the outer interactorFactory.
            this.cameraViewModelFactory = DoubleCheck.provider(new CameraViewModelFactoryProvider(da, exposureTrackerProvider, carClassesInteractorProvider, mapHandlerProvider, socketViewModelProvider, searchAddressInteractorProvider, osmSearchProvider, interactorFactory));
            // Takes fifteen providers from both levels, so it depends on almost every earlier
            // assignment, including mapHandlerProvider from two lines above.
            this.galleryViewModelFactory = DoubleCheck.provider(new GalleryViewModelFactoryProvider(da, bonusesServiceProvider, channelListenerProvider, exposureTrackerProvider, socketViewModelProvider, limitControllerProvider, tariffOptionsStoreProvider, routeViewModelProvider, carClassesInteractorProvider, carClassesServiceProvider, socketCodeExecutorProvider, paymentViewModelProvider, searchAddressInteractorProvider, interactorFactory, mapHandlerProvider, orderCacheProvider));
            this.secondaryViewModelFactory = DoubleCheck.provider(new SecondaryViewModelFactoryProvider(da, routeViewModelProvider, itemsCallbackProvider));
            this.currentOrderViewModelFactory = DoubleCheck.provider(new SettingsProvider(da, sessionConstants, interactorFactory));
            this.bonusesViewModelFactory = DoubleCheck.provider(new LastRidesProvider(da, lastRidesRepositoryProvider, statusSourceProvider));
            this.orderRatingViewModelFactory = DoubleCheck.provider(new ResourceModuleFactory(da, resourcesManagerProvider, sessionConstants));
            this.bonusBottomSheetViewModelFactory = DoubleCheck.provider(new BonusBottomSheetViewModelFactoryProvider(da, resourcesManagerProvider, bonusesServiceProvider, routeViewModelProvider, addressRepositoryProvider));
            this.bonusesMenuViewModelFactory = DoubleCheck.provider(new BonusesViewModelProvider(da, bonusesServiceProvider, sessionConstants));
            // Last assignment. It needs messageStoreProvider and chatInteractorProvider, so the
            // chat chain above must stay before it.
            this.chatViewModelFactory = DoubleCheck.provider(new ChatViewModelFactoryProvider(da, stateProvider, routeViewModelProvider, resourcesManagerProvider, messageStoreProvider, chatInteractorProvider));
        }

        /**
         * Each inject method reads cached providers, so repeated injections from one subcomponent
         * hand out the same objects.
         */
        @Override
        public void inject(OrderRatingFragment orderRatingFragment) {
            orderRatingFragment.viewModelFactory = orderRatingViewModelFactory.get();
            SessionConstants constants = SessionConstants.INSTANCE;
        }

        /**
         * The pin code, card actions, mobile payment, payment method and language picker screens,
         * and the activity, all receive this same cached instance.
         */
        @Override
        public void inject(PinCodeChooserFragment qe) {
            qe.interactor = paymentViewModelProvider.get();
        }

        @Override
        public void inject(CardActionsFragment je) {
            je.interactor = paymentViewModelProvider.get();
        }

        @Override
        public void inject(OptionsAlertFragment l1) {
            l1.priceCalculator = priceCalculatorProvider.get();
            l1.optionsInteractor = exposureTrackerProvider.get();
        }

        /**
         * Assigns SessionConstants.INSTANCE directly. getPhoneMasksDefault returns that same
         * object.
         */
        @Override
        public void inject(DriverManagementMenuFragment h) {
            getPhoneMasksDefault();
            h.serviceInfoProvider = SessionConstants.INSTANCE;
        }

        @Override
        public void inject(MobilePaymentConfirmFragment qj) {
            qj.prefManager = SessionConstants.INSTANCE;
            qj.interactor = paymentViewModelProvider.get();
        }

        /**
         * The adapter is injected the same way as the fragments; only the shared ResourcesManager
         * is set.
         */
        @Override
        public void inject(AddressesAdapter b1) {
            b1.resManager = resourcesManagerProvider.get();
        }

        /**
         * Creates a new SearchComponentImpl on every call, passing null for the access argument.
         * Each search component therefore has its own cached SearchViewModel and factory, while
         * sharing this subcomponent's and the outer component's providers.
         */
        @Override
        public SearchComponent searchComponent(SearchModule yw) {
            return new SearchComponentImpl(yw, null);
        }

        @Override
        public void inject(OrderWishesMenuFragment n1) {
            getPhoneMasksDefault();
            n1.serviceInfoProvider = SessionConstants.INSTANCE;
        }

        @Override
        public void inject(BonusTransferFragment za) {
            // Uses paymentViewModelFactory, which the constructor builds from the bonuses service,
            // resources manager and outer phoneMasksInteractorProvider.
            za.factory = paymentViewModelFactory.get();
        }

        @Override
        public void inject(ExpandedTariffFragment sb) {
            sb.carClassesInteractor = carClassesInteractorProvider.get();
        }

        @Override
        public void inject(PreOrderPickerFragment fe) {
            fe.factory = optionsViewModelFactory.get();
        }

        @Override
        public void inject(CustomAddressFragment i1) {
            i1.viewModelFactory = viewModelFactory.get();
        }

        /**
         * The chat factory comes from mainViewModelFactory. It wraps the same cached
         * ChatInteractor that OrderViewPagerFragment receives, so both screens work on one chat
         * instance.
         */
        @Override
        public void inject(ChatWithDriverFragment g) {
            g.chatViewModelFactory = mainViewModelFactory.get();
            g.resourcesManager = resourcesManagerProvider.get();
        }

        /**
         * Gets the chat view model factory and the chat interactor from one cached chain, plus the
         * shared session constants object.
         */
        @Override
        public void inject(OrderViewPagerFragment g) {
            getPhoneMasksDefault();
            g.serviceInfoProvider = SessionConstants.INSTANCE;
            g.orderViewItemViewModelFactory = chatViewModelFactory.get();
            g.chatInteractor = chatInteractorProvider.get();
        }

        @Override
        public void inject(PromocodeFragment w) {
            w.factory = settingsViewModelFactory.get();
        }

        /**
         * Fills eleven activity fields from cached providers. The field names differ from the
         * provider names: orderVM comes from cameraViewModelFactory, paymentVM from
         * galleryViewModelFactory and addressesVM from settingsViewModelFactory. Any change must
         * follow these assignments rather than the names.
         */
        @Override
        public void inject(AuthorizedActivity authorizedActivity) {
            authorizedActivity.mainVM = bottomSheetViewModelFactory.get();
            authorizedActivity.orderVM = cameraViewModelFactory.get();
            authorizedActivity.paymentVM = galleryViewModelFactory.get();
            authorizedActivity.secondaryFabsVm = secondaryViewModelFactory.get();
            authorizedActivity.addressesVM = settingsViewModelFactory.get();
            authorizedActivity.currentOrderVM = currentOrderViewModelFactory.get();
            authorizedActivity.resourcesManager = resourcesManagerProvider.get();
            authorizedActivity.paymentViewModel = paymentViewModelProvider.get();
            authorizedActivity.showDriversInteractor = mapHandlerProvider.get();
            authorizedActivity.exposureTracker = exposureTrackerProvider.get();
            authorizedActivity.interactor = interactorFactory.get();
        }

        /**
         * Shares settingsViewModelFactory with the activity and other secondary screens, so one
         * cached factory serves them all.
         */
        @Override
        public void inject(GooglePlayRatingFragment j1) {
            j1.prefManager = SessionConstants.INSTANCE;
            j1.secondaryFeaturesViewModelFactory = settingsViewModelFactory.get();
        }

        /**
         * Sets seven fields, six from cached providers across this subcomponent and the outer one.
         * This fragment holds the same instances as the activity and the other screens.
         */
        @Override
        public void inject(LanguagePickerFragment we) {
            we.prefManager = SessionConstants.INSTANCE;
            we.cacheManager = carClassesInteractorProvider.get();
            we.localizedContentRepository = exposureTrackerProvider.get();
            we.tariffRepository = channelListenerProvider.get();
            we.ordersCache = paymentViewModelProvider.get();
            we.locationTracker = searchAddressInteractorProvider.get();
            we.settingsInteractor = interactorFactory.get();
        }

        /**
         * Receives only the shared SessionConstants object.
         */
        @Override
        public void inject(InvitedFriendsFragment p) {
            p.prefManager = SessionConstants.INSTANCE;
        }

        /**
         * The factory comes from channelViewModelFactory, built from channelListenerProvider and
         * the outer resources manager.
         */
        @Override
        public void inject(EntranceFragment n1) {
            n1.entranceViewModelFactory = channelViewModelFactory.get();
            n1.resourcesManager = resourcesManagerProvider.get();
        }

        @Override
        public void inject(AllOrderHistoryFragment wi) {
            wi.secondaryFeaturesViewModelFactory = settingsViewModelFactory.get();
        }

        /**
         * The options factory comes from preOrderViewModelFactory, which is built from
         * exposureTrackerProvider.
         */
        @Override
        public void inject(OptionsFragment i1) {
            i1.optionsViewModelFactory = preOrderViewModelFactory.get();
        }

        @Override
        public void inject(BonusHistoryFragment bh) {
            bh.viewModelFactory = searchViewModelFactory.get();
        }

        /**
         * Sets the factory from orderViewModelFactory and stores the ResourcesManager in a field
         * named component.
         */
        @Override
        public void inject(FavoriteAddressesFragment q1) {
            q1.viewModelFactory = orderViewModelFactory.get();
            q1.component = resourcesManagerProvider.get();
        }

        @Override
        public void inject(BonusesMenuFragment xa) {
            xa.viewModelFactory = bonusesMenuViewModelFactory.get();
        }

        /**
         * Uses the factory built from the resources manager, bonuses service, route and address
         * repository providers.
         */
        @Override
        public void inject(BonusesBottomSheet na) {
            na.bonusesViewModelFactory = bonusBottomSheetViewModelFactory.get();
        }

        /**
         * Receives the shared SessionConstants object as its client info provider.
         */
        @Override
        public void inject(ProfileFragment e) {
            e.clientInfoProvider = SessionConstants.INSTANCE;
        }

        /**
         * Combines the shared constants object with three cached instances, including the bonuses
         * service that several factories also take.
         */
        @Override
        public void inject(PaymentMethodFragment u) {
            u.prefManager = SessionConstants.INSTANCE;
            u.interactor = paymentViewModelProvider.get();
            u.resManager = resourcesManagerProvider.get();
            u.bonusesService = bonusesServiceProvider.get();
        }

        /**
         * Uses statusViewModelFactory, built from statusSourceProvider.
         */
        @Override
        public void inject(DriverManagementFragment i1) {
            i1.viewModelFactory = statusViewModelFactory.get();
        }

        /**
         * Injects the authorized fragment with its search view model factory.
         */
        public final class SearchComponentImpl implements SearchComponent {
            /**
             * Cached per SearchComponentImpl. Because searchComponent builds a new one on each
             * call, two search components never share a SearchViewModel.
             */
            public Provider<SearchViewModel> searchViewModelProvider;
            public Provider<ViewModelProvider.Factory> viewModelFactory;

            /**
             * Reads stateProvider, tariffOptionsStoreProvider, googleSearchProvider,
             * orderCacheProvider, mainHandlerProvider and resourcesManagerProvider through the
             * enclosing instances. searchViewModelProvider must be assigned first because
             * viewModelFactory takes it.
             */
            public SearchComponentImpl(SearchModule yw, AuthorizedComponentImpl$Access access) {
                this.searchViewModelProvider = DoubleCheck.provider(new SearchControllerFactory(yw, stateProvider, tariffOptionsStoreProvider, googleSearchProvider));
                this.viewModelFactory = DoubleCheck.provider(new AuthorizedFragmentViewModelFactoryProvider(yw, searchViewModelProvider, orderCacheProvider, mainHandlerProvider, resourcesManagerProvider));
            }

            /**
             * The search component's own viewModelFactory shadows the authorized subcomponent's
             * field of the same name. The sheet therefore receives the
             * AuthorizedFragmentViewModelFactoryProvider result, not the map search factory.
             */
            @Override
            public void inject(TypeAddressBottomSheet bf) {
                bf.vmFactory = this.viewModelFactory.get();
            }
        }
    }
}
