/*
 * Holds the main screen's state and its wiring. The constructor stores collaborators and exposes
 * LiveData for screen state, connection, socket counters, code execution results, car classes,
 * bonuses and refreshing. It registers the connectivity receiver if none is registered yet and
 * adds the socket manager as a connectivity source. reloadData launches InitCoroutine in the view
 * model scope, which reports back through handleSocketState to updateState. Once a sessionClosed
 * state arrives, every later state is dropped. onCleared disposes socket subscriptions,
 * unregisters the socket source, closes orders, clears the map and releases the Authorized
 * component.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;

import telsanix.client.core.CoreInitializer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import java.util.concurrent.CancellationException;

import io.reactivex.Observable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class MainViewModel extends ViewModel {

    public final CarClassesService carClassesService;
    public final CarClassesInteractor tariffChangeInteractor;
    public final ChannelListener entranceService;
    public final ExposureTrackerView optionsInteractor;
    public final ViewModelBridge viewModelBridge;
    public final UserProfileInteractor userProfileInteractor;
    public final AddressRepository addressHistoryService;
    public final RouteViewModel ordersInteractor;
    public final PaymentViewModel paymentInteractor;
    public final SearchAddressService searchAddressService;
    public final Persistence prefManager;
    public final MainRouter mainRouter;
    public final ResourcesManager resourcesManager;
    public final SettingsService settingsService;
    public final MapHandler mapHandler;
    public final FavoriteAddressesInteractor faServices;
    public final SocketViewModel socketManager;

    /**
     * The current load; reloadData starts a new one only when this is null or no longer active.
     */
    public Job loadJob;
    public final MutableLiveData<MainScreenState> mutableState;
    /**
     * The same object as mutableState, exposed under the read-only LiveData type so observers
     * cannot post.
     */
    public final LiveData<MainScreenState> state;
    public final MutableLiveData<Boolean> mutableIsConnected;
    public final LiveData<Boolean> isConnected;
    /**
     * These two are the socket manager's own newsCount and promoCount LiveData, so their observers
     * see its updates directly.
     */
    public final LiveData<Integer> socketPingTime;
    public final LiveData<Integer> socketRetryCount;
    public final LiveData<CodeEvent> codeExecutionResult;
    public final LiveData<List<CarClass>> carClasses;
    public final LiveData<BonusesInfo> bonuses;
    /**
     * Filled below from ConnectivityMonitor, passing on only changes.
     */
    public final LiveData<Boolean> connectionState;
    /**
     * Starts false; consumeDeepLink sets it to true when it begins a deep-link calculation.
     */
    public final MutableLiveData<Boolean> mutableIsRefreshing;
    public final LiveData<Boolean> isRefreshing;
    /**
     * The settings stream as settingsService.settings() returns it.
     */
    public final Observable<OrderSettings> settingsHolder;
    public final SingleEvent<UiEvent> events;

    /**
     * Latched by updateState. Once true, later states are dropped and reloadData loads only when
     * called with z2 true.
     */
    public boolean isSessionClosed;
    public boolean isActive;

    public MainViewModel(BonusesService bonusesService, CarClassesService carClassesService,
            CarClassesInteractor carClassesInteractor, ChannelListener entranceService,
            ExposureTrackerView optionsInteractor, SocketViewModel socketManager,
            ViewModelBridge viewModelBridge, UserProfileInteractor userProfileInteractor,
            AddressRepository addressHistoryService, RouteViewModel createdOrdersBaseInteractor,
            SocketCodeExecutor socketCodeExecutionCommander,
            PaymentViewModel paymentsInteractor, SearchAddressService searchAddressService,
            Persistence prefManager, MainRouter deepLinkService, ResourcesManager resourcesManager,
            SettingsService settingsService, MapHandler showDriversInteractor,
            FavoriteAddressesInteractor favoriteAddressesInteractor) {
        // Each check throws on a null argument before any field is assigned.
        Intrinsics.checkNotNullParameter(bonusesService, "bonusesService");
        Intrinsics.checkNotNullParameter(carClassesService, "carClassesService");
        Intrinsics.checkNotNullParameter(carClassesInteractor, "carClassesInteractor");
        Intrinsics.checkNotNullParameter(entranceService, "entranceService");
        Intrinsics.checkNotNullParameter(optionsInteractor, "optionsInteractor");
        Intrinsics.checkNotNullParameter(socketManager, "socketManager");
        Intrinsics.checkNotNullParameter(viewModelBridge, "viewModelBridge");
        Intrinsics.checkNotNullParameter(userProfileInteractor, "userProfileInteractor");
        Intrinsics.checkNotNullParameter(addressHistoryService, "addressHistoryService");
        Intrinsics.checkNotNullParameter(createdOrdersBaseInteractor, "createdOrdersBaseInteractor");
        Intrinsics.checkNotNullParameter(socketCodeExecutionCommander, "socketCodeExecutionCommander");
        Intrinsics.checkNotNullParameter(paymentsInteractor, "paymentsInteractor");
        Intrinsics.checkNotNullParameter(searchAddressService, "searchAddressService");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(deepLinkService, "deepLinkService");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        Intrinsics.checkNotNullParameter(showDriversInteractor, "showDriversInteractor");
        Intrinsics.checkNotNullParameter(favoriteAddressesInteractor, "favoriteAddressesInteractor");

        this.carClassesService = carClassesService;
        this.tariffChangeInteractor = carClassesInteractor;
        this.entranceService = entranceService;
        this.optionsInteractor = optionsInteractor;
        this.socketManager = socketManager;
        this.viewModelBridge = viewModelBridge;
        this.userProfileInteractor = userProfileInteractor;
        this.addressHistoryService = addressHistoryService;
        this.ordersInteractor = createdOrdersBaseInteractor;
        this.paymentInteractor = paymentsInteractor;
        this.searchAddressService = searchAddressService;
        this.prefManager = prefManager;
        this.mainRouter = deepLinkService;
        this.resourcesManager = resourcesManager;
        this.settingsService = settingsService;
        this.mapHandler = showDriversInteractor;
        this.faServices = favoriteAddressesInteractor;

        MutableLiveData mutableLiveData = new MutableLiveData();
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this$asLiveData");
        this.mutableState = mutableLiveData;
        this.state = mutableLiveData;

        MutableLiveData mutableLiveData2 = new MutableLiveData();
        Intrinsics.checkNotNullParameter(mutableLiveData2, "$this$asLiveData");
        this.mutableIsConnected = mutableLiveData2;
        LiveData<Boolean> asLiveData = mutableLiveData2;
        this.isConnected = asLiveData;

        // The ping time and retry count streams come straight from the socket manager's fields.
        this.socketPingTime = socketManager.newsCount;
        this.socketRetryCount = socketManager.promoCount;

        this.codeExecutionResult = socketCodeExecutionCommander.results();
        this.carClasses = carClassesInteractor.carClassesChanges();
        this.bonuses = bonusesService.bonuses();

        // The connectivity receiver is registered only once per process
        Context context = CoreInitializer.getAppContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The static flag is set before registering, so any later MainViewModel skips both steps.
        // The source registration runs on ConnectivityMonitor.executor, while registerReceiver
        // runs on the calling thread.
        if (!ConnectivityMonitor.registered) {
            ConnectivityMonitor.registered = true;
            NetworkConnectivityReceiver networkConnectivityReceiver = new NetworkConnectivityReceiver();
            Intrinsics.checkNotNullParameter(networkConnectivityReceiver, "source");
            ConnectivityMonitor.executor.execute(new SourceRegistrationTask(networkConnectivityReceiver));
            context.registerReceiver(networkConnectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        // Equal consecutive values are passed on once. For example, true, true, false reaches
        // observers as true, false.
        LiveData distinctUntilChanged = Transformations.distinctUntilChanged(ConnectivityMonitor.connectionStateLiveDataInternal);
        Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "Transformations.distinct\u2026ionStateLiveDataInternal)");
        this.connectionState = distinctUntilChanged;
        // Starts with false, so observers get a value as soon as they subscribe.
        MutableLiveData mutableLiveData3 = new MutableLiveData(Boolean.FALSE);
        Intrinsics.checkNotNullParameter(mutableLiveData3, "$this$asLiveData");
        this.mutableIsRefreshing = mutableLiveData3;
        this.isRefreshing = mutableLiveData3;
        this.settingsHolder = settingsService.settings();
        this.events = new SingleEvent<>();
        new FirebaseTokenManager();

        Context context2 = CoreInitializer.getAppContext();
        Intrinsics.checkNotNullParameter(context2, "context");
        if (!ConnectivityMonitor.registered) {
            ConnectivityMonitor.registered = true;
            NetworkConnectivityReceiver networkConnectivityReceiver = new NetworkConnectivityReceiver();
            Intrinsics.checkNotNullParameter(networkConnectivityReceiver, "source");
            ConnectivityMonitor.executor.execute(new SourceRegistrationTask(networkConnectivityReceiver));
            context2.registerReceiver(networkConnectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        Intrinsics.checkNotNullParameter(socketManager, "source");
        // Added on every construction; onCleared unregisters this socket manager again.
        ConnectivityMonitor.executor.execute(new SourceRegistrationTask(socketManager));
    }

    /**
     * Uses postValue, so it can be called from background threads. When several posts arrive
     * before the main thread runs, only the last is delivered. On the first sessionClosed state it
     * posts that state, sends -119 to the order and location view models, then latches. For
     * example, states A, closed B and C post A and B and drop C.
     */
    public static final void updateState(MainViewModel mainViewModel, MainScreenState state) {
        if (!mainViewModel.isSessionClosed) {
            mainViewModel.mutableState.postValue(state);
            if (state.sessionClosed) {
                ViewModelBridge bridge = ViewModelBridge.INSTANCE;
                bridge.send(CurrentOrderViewModel.class, -119, null);
                bridge.send(LocationDependViewModel.class, -119, null);
                mainViewModel.isSessionClosed = true;
            }
        }
    }

    /**
     * i is a bitmask of defaults: bit 1 resets z to false and bit 2 resets z2 to false. For
     * example, i = 3 behaves like (false, false).
     */
    public static void reloadData(MainViewModel mainViewModel, boolean z, boolean z2, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            z2 = false;
        }
        // With z true and z2 false, the running load is cancelled first, so the check below sees
        // an inactive job and starts a fresh load.
        if (!z2 && z) {
            Job job = mainViewModel.loadJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
        }
        Job job2 = mainViewModel.loadJob;
        // z2 true ignores isSessionClosed but does not cancel a running load; if one is still
        // active, no new load starts.
        if ((job2 == null || !job2.isActive()) && (z2 || !mainViewModel.isSessionClosed)) {
            mainViewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitCoroutine(mainViewModel, z2, null));
        }
    }

    @Override
    public void onCleared() {
        SocketViewModel socketViewModel = this.socketManager;
        // Both socket subscriptions are disposed before the socket is unregistered, so no more
        // socket events reach this cleared view model.
        socketViewModel.eventsSubscription.dispose();
        socketViewModel.statusSubscription.dispose();
        // The closed screen's socket no longer counts: its last state would keep the next screen offline.
        ConnectivityMonitor.INSTANCE.unregister(socketViewModel);
        this.ordersInteractor.close();
        this.mapHandler.clear();
        // Releases the Authorized component held by the application's component holder.
        ResourcesManager.getComponents(ResourcesManager.getSharedApplication()).release(ComponentHolder.ComponentType.Authorized);
    }

    public final void consumeDeepLink() {
        // The taken deep link is cast to TwoGisCalcOrder, so a route of another type throws
        // ClassCastException; null means nothing is pending.
        MainRouter.Route.TwoGisCalcOrder twoGisCalcOrder = (MainRouter.Route.TwoGisCalcOrder) this.mainRouter.takeDeepLink(-1);
        if (twoGisCalcOrder != null) {
            // Sends the first point to LocationDependViewModel under code 3822 and sets refreshing
            // before the calculation coroutine starts.
            ViewModelBridge.INSTANCE.send(LocationDependViewModel.class, 3822, twoGisCalcOrder.firstPointCoord);
            this.mutableIsRefreshing.postValue(Boolean.TRUE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalcTwoGisOrderCoroutine(this, twoGisCalcOrder, null));
        }
    }

    /** The load's outcome as InitCoroutine hands it over: updateState on this view model. */
    public final void handleSocketState(MainScreenState state) {
        updateState(this, state);
    }

    /** reloadData under the name the connection observer calls (AuthorizedScreenObserver). */
    public static void reloadData$default(MainViewModel mainViewModel, boolean z, boolean z2, int i) {
        reloadData(mainViewModel, z, z2, i);
    }

    // The collaborators under the names InitCoroutine reads them by.

    public final RouteViewModel getCreatedOrdersBaseInteractor() {
        return this.ordersInteractor;
    }

    public final PaymentViewModel getPaymentsInteractor() {
        return this.paymentInteractor;
    }

    public final FavoriteAddressesInteractor getFavoriteAddressesInteractor() {
        return this.faServices;
    }

    public final CarClassesInteractor getCarClassesInteractor() {
        return this.tariffChangeInteractor;
    }

    /**
     * Events for the main screen: the shared Idle instance or a ShowError with a message that is
     * never null.
     */
    public abstract static class UiEvent {

        public static final class Idle extends UiEvent {

            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super(null);
            }
        }

        public static final class ShowError extends UiEvent {

            public final String message;

            public ShowError(String str) {
                super(null);
                // A null message throws here, so ShowError.message is never null.
                Intrinsics.checkNotNullParameter(str, "message");
                this.message = str;
            }
        }

        public UiEvent() {
        }

        /**
         * The constructor both subclasses call, passing null for the marker.
         */
        public UiEvent(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    // Members for the main screen
    /**
     * The map type the client chose (the side menu's selector writes it through the main screen),
     * for the main screen's backdrop; it starts at the saved choice.
     */
    public final MutableLiveData<MapProvider> mapType = new MutableLiveData<>(Persistence.instance.getSelectedMap());
}
