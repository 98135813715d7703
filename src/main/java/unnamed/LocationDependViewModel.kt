/*
 * Keeps two positions, the map centre (lastCoords) and the latest device fix (cameraCoords), looks
 * up the address under one of them and reports results, progress and errors to the screen through
 * LiveData and to AuthorizedViewModel through the bridge. Inputs arrive through observers and Rx
 * subscriptions set up in init: location fixes, bridge messages, tariff changes, settings, price
 * calculations and app lifecycle events. onCleared removes the observers and disposes the
 * subscriptions. An address search waits until MESSAGE_INIT marks the map ready, and a new search
 * cancels the running one. Every drivers request goes through showDriversSubject, which passes at
 * most one request per 50 ms window.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import telsanix.client.api.main.exceptions.RequestException
import telsanix.client.core.applifecycle.ProcessAppLifecycleOwner
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.centerOfMap
import unnamed.ResourcesManager.Companion.component1
import unnamed.ResourcesManager.Companion.component2
import unnamed.ResourcesManager.Companion.disposedBy
import unnamed.ResourcesManager.Companion.toCoords

/**
 * prefManager and settingsService are used only while the object is built: the first seeds
 * lastCoords from the saved map centre, the second is subscribed to in init.
 */
class LocationDependViewModel(
    private val optionsInteractor: ExposureTrackerView,
    private val carClassesInteractor: CarClassesInteractor,
    private val viewModelBridge: ViewModelBridge,
    private val showDriversInteractor: DriversInteractor,
    private val socketManager: SocketViewModel,
    private val searchAddressService: SearchAddressService,
    private val yandexSearchAddressService: ChannelListener,
    prefManager: Persistence,
    private val resManager: ResourcesManager,
    settingsService: SettingsService
) : ViewModel() {

    /**
     * The form the component's factory builds it in (CarDataProviderFactory): the bridge, the
     * settings and the resources are the app's own.
     */
    constructor(
        optionsInteractor: ExposureTrackerView,
        carClassesInteractor: CarClassesInteractor,
        showDriversInteractor: DriversInteractor,
        socketManager: SocketViewModel,
        searchAddressService: SearchAddressService,
        yandexSearchAddressService: ChannelListener,
        settingsService: SettingsService
    ) : this(
        optionsInteractor, carClassesInteractor, ViewModelBridge, showDriversInteractor, socketManager,
        searchAddressService, yandexSearchAddressService, Persistence.instance, ResourcesManager.instance,
        settingsService
    )

    /**
     * Seeded with a value because locationData() reads it with !!; setting it to null would make
     * every search throw.
     */
    private val locationState = MutableLiveData(LocationState(false))
    val locationDependLiveData: LiveData<LocationState> = locationState
    private val messageData = MutableLiveData<AuthEvent>()
    val message: LiveData<AuthEvent> = messageData
    /**
     * When false, startSearchAddressByCoords still cancels the running search but starts no new
     * one.
     */
    var isCameraFollowing = true
        private set
    private var searchJob: Job? = null
    @Volatile
    private var lastCoords: Coords =
        Coords(prefManager.getCenterOfMap().first.toDouble(), prefManager.getCenterOfMap().second.toDouble())
    @Volatile
    private var cameraCoords: Coords = lastCoords
    private val subscriptions = CompositeDisposable()
    /**
     * Starting value read from the process lifecycle; the two lifecycle subscriptions in init keep
     * it current afterwards.
     */
    private var isAppInForeground = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    private var hasFirstCoords = false // камера уже прошла инициализацию и навелась на текущие координаты
    /**
     * Set when a search is asked for before the map is ready; MESSAGE_INIT reads it and runs the
     * search then.
     */
    private var pendingSearch = false
    private var mapReady = false
    /**
     * Target for the camera, paired with a flag; every write in this class passes true.
     */
    val centerRequest = MutableLiveData<Pair<Coords, Boolean>>()
    /**
     * firstPointSet lets MESSAGE_FIRST_POINT act only once; together with isInitialCoordsSet it
     * stops a settings change from moving a map that already has a real point.
     */
    private var firstPointSet = false
    private var isInitialCoordsSet = false
    /**
     * Lets the first OnStart pass without re-centring the map.
     */
    private var isFirstLifecycleEvent = true

    val actionEvent =
        SingleEvent<LocationAction>()

    /**
     * Observers added with observeForever stay registered until removed, so each is removed here.
     * Otherwise the shared sources would keep this object alive and call it after it is cleared.
     */
    override fun onCleared() {
        carClassesInteractor.tariffChanges().removeObserver(carClassesObserver)
        LocationTracker.coordinates.removeObserver(coordsObserver)
        viewModelBridge.messages.removeObserver(eventObserver)
        LocationTracker.stopUpdates()
        socketManager.events.removeObserver(socketObserver)
        LocationTracker.isEnabled.removeObserver(appForegroundObserver)
        showDriversInteractor.errors().removeObserver(errorObserver)
        subscriptions.dispose()
    }

    /**
     * Makes the latest fix the map centre and searches the address there; ADDRESS_FROM makes the
     * search read lastCoords, which now equals cameraCoords.
     */
    fun moveToCurrentLocation() {
        setCoords(cameraCoords, DEFAULT_ZOOM)
        lastCoords = cameraCoords
        centerRequest.value = Pair(lastCoords, true)
        startSearchAddressByCoords(ADDRESS_FROM)
    }

    private val coordsObserver =
        Observer<Coords> {
            // A fix with a zero coordinate is dropped, e.g. (0.0, 37.6) changes nothing.
            if (it != null && it.x != 0.0 && it.y != 0.0) {
                cameraCoords = it
                // отправка координаты на авторизованную вью модель
                viewModelBridge.sendMessage(
                    AuthorizedViewModel::class.java, MESSAGE_PLACE_CHANGED, it
                )
                // Only the first valid fix re-centres the map and starts a lookup; later fixes
                // only update cameraCoords and are forwarded to AuthorizedViewModel.
                if (!isInitialCoordsSet) {
                    isInitialCoordsSet = true
                    updateFirstPoint(it)
                    startSearchAddressByCoords(ADDRESS_FROM)
                }
                hasFirstCoords = true
            }
        }

    val centerOfMapCoords: Coords
        get() = Pair(lastCoords.x, lastCoords.y).toCoords()

    /**
     * After the first fix, only the map centre moves here; before it, the camera position follows
     * too.
     */
    fun setCoords(coords: Coords, zoom: Float) {
        lastCoords = coords
        if (!hasFirstCoords) cameraCoords = coords
    }

    private val carClassesObserver =
        Observer<TariffChange> {
            // Only a manual change to a different position refreshes the drivers; a change from
            // position 2 to 2 is ignored.
            if (it.changedManually && it.oldTariffPosition != it.newTariffPosition) {
                showDriversSubject.onNext(centerOfMapCoords)
            }
        }

    private val errorObserver = Observer<Exception> {
        // postValue, so the error can come from any thread; the text comes from the exception's
        // ErrorKind.
        messageData.postValue(
            AuthEvent(CODE_ERROR_DRIVERS, resManager.describe(ErrorKind.fromException(it)))
        )
    }

    private val socketObserver = Observer<SocketData> {
        // действие из события не читается, поэтому ни одна ветка не срабатывает
        val action: String? = null
        when (action) {
            "takeyadr" -> viewModelScope.launch {

            }

            "takegadr" -> viewModelScope.launch {

            }
        }
    }

    val driversData = showDriversInteractor.drivers()
    val driversCount = showDriversInteractor.driversCount()
    /**
     * Seeded with (0.0, 0.0); the skip(1) in init drops this seed, so no drivers request is made
     * for that point.
     */
    private val showDriversSubject = BehaviorSubject.createDefault<Coords?>(Coords(0.0, 0.0))

    private val searchResultsData = MutableLiveData<List<AddressPoint>>()
    val searchResults: LiveData<List<AddressPoint>> = searchResultsData

    /** The address sheet lists these as the nearest addresses. */
    @JvmField
    val nearestAddresses: LiveData<List<AddressPoint>> = searchResultsData

    /**
     * Safe to use with !! only while locationState keeps its seeded non-null value.
     */
    private fun locationData() = locationState.value!!

    private fun updateFirstPoint(coordinates: Coords) {
        lastCoords = coordinates
        centerRequest.value = Pair(coordinates, true)
    }

    /**
     * Unless the result is two-string, the first point is left out of the list: 3 results show
     * items 2 and 3, 1 result shows an empty list. That first point is the one
     * searchAddressCoroutine sends as MESSAGE_ADDRESS_FOUND.
     */
    private fun updateSearchResults(dataList: List<AddressPoint>, isTwoStrings: Boolean) {
        val list = if (!isTwoStrings) {
            if (dataList.size > 1) dataList.subList(1, dataList.size) else emptyList()
        } else {
            dataList
        }
        searchResultsData.value = list
    }

    /**
     * The order matters: the refresh flag is cleared and the previous search cancelled before the
     * isCameraFollowing check, so a search asked for while the camera is not following still stops
     * the older one.
     */
    fun startSearchAddressByCoords(addressId: Int, countAddr: Int = 0) {
        if (!mapReady) {
            pendingSearch = true // обработаем позже
            return
        }
        val data = locationData()
        locationState.value = data.copy(mapRefreshing = false)

        searchJob?.cancel()

        if (!isCameraFollowing) return

        // Launched in viewModelScope, so clearing the view model cancels the search too.
        searchJob = viewModelScope.launch {
            searchAddressByCoords(addressId, countAddr)
        }
    }

    private suspend fun searchAddressByCoords(
        addressId: Int,
        countAddr: Int = 0
    ) {
        // Sorts the failures: a cancellation goes back to the caller, and each other failure ends
        // the progress, most of them with a message for the screen.
        try {
            withContext(Dispatchers.IO) {
                searchAddressCoroutine(addressId, countAddr)
            }
        } catch (e: Exception) {
            when {
                // A cancellation from a newer search is passed on. Any other failure not listed
                // below, such as a RequestException with code 500, ends the progress with a message.
                e is CancellationException -> throw e
                // A RequestException with any code except 500 ends the progress without a message;
                // code 500 falls through to the else branch.
                e is RequestException && e.code != HTTP_SERVER_ERROR -> stopSearchProgress()
                e is ConnectException || e is UnknownHostException -> {
                    UiHandlerHolder.runOnUi {
                        messageData.value = AuthEvent(
                            CODE_ERROR_ADDRESS_SEARCHING,
                            resManager.getString(R.string.error_could_not_connect_internet)
                        )
                    }
                    stopSearchProgress()
                }

                e is InterruptedIOException -> {
                    UiHandlerHolder.runOnUi {
                        messageData.value = AuthEvent(
                            CODE_ERROR_ADDRESS_SEARCHING,
                            resManager.getString(R.string.error_could_not_get_server_response)
                        )
                    }
                    stopSearchProgress()
                }

                else -> {
                    UiHandlerHolder.runOnUi {
                        messageData.value = AuthEvent(
                            CODE_ERROR_ADDRESS_SEARCHING,
                            resManager.getString(R.string.error_could_not_get_server_response)
                        )
                    }
                    stopSearchProgress()
                }
            }
        }
    }

    /**
     * Runs on an IO thread, so the first state write uses postValue; every write after it switches
     * to Main.
     */
    private suspend fun searchAddressCoroutine(addressId: Int, countAddr: Int) {
        locationState.postValue(locationData().copy(mapRefreshing = true))
        // координаты, из которых получаем адрес
        val updateCoords = if (addressId == ADDRESS_FROM) lastCoords else cameraCoords
        val result = searchAddressService.searchByCoords(updateCoords.x, updateCoords.y)
        val list: List<AddressPoint> = result.list
        val isTwoStrings: Boolean = result.isTwoStrings
        // countAddr 0 is the main lookup, which refreshes the drivers and the result list; with
        // any other count the result is only forwarded with that count.
        if (countAddr == 0) {
            showDriversSubject.onNext(centerOfMapCoords)
            withContext(Dispatchers.Main) {
                updateSearchResults(list, isTwoStrings)
            }
        }
        // A two-string result is handled like an empty one here and reported as not found, even
        // though updateSearchResults showed its whole list.
        if (list.isEmpty().not() && !isTwoStrings) {
            withContext(Dispatchers.Main) {
                val point = list[0]
                viewModelBridge.sendMessage(AuthorizedViewModel::class.java, MESSAGE_ADDRESS_FOUND, point to countAddr)
                stopSearchProgress()
            }
        } else {
            // ошибка поиска адреса
            withContext(Dispatchers.Main) {
                messageData.value =
                    AuthEvent(CODE_ERROR_ADDRESS_SEARCHING, resManager.getString(R.string.address_can_not_found))
                locationState.value = locationData().copy(mapRefreshing = false)
                viewModelBridge.sendMessage(AuthorizedViewModel::class.java, MESSAGE_ADDRESS_NOT_FOUND, countAddr)
            }
        }
    }

    private val eventObserver =
        Observer<ViewModelBridgeMessage> {
            // Messages for other targets are ignored.
            if (it.target == LocationDependViewModel::class.java) {
                when (it.what) {
                    // Marks the map ready and runs the search that was put off while it was not.
                    MESSAGE_INIT -> {
                        // инициализация виджетов
                        mapReady = true
                        if (pendingSearch) {
                            startSearchAddressByCoords(ADDRESS_FROM)
                        }
                    }

                    MESSAGE_MAP_CAMERA_MOVEMENT_BLOCK -> {
                        isCameraFollowing = true
                    }

                    MESSAGE_MAP_CAMERA_MOVEMENT_UNBLOCK -> {
                        isCameraFollowing = false // блокировка следования камеры
                        // The payload must be a Pair<Double, Double>, or the cast throws. Drivers
                        // are requested for that point, not for the map centre.
                        val pair = it.message as Pair<Double, Double>
                        showDriversSubject.onNext(pair.toCoords())
                    }

                    MESSAGE_UPDATE_FROM -> {
                        // Moves the map centre only; no address search follows.
                        val coordinates = it.message as Coords
                        updateFirstPoint(coordinates)
                    }

                    MESSAGE_FIRST_POINT -> {
                        // A null payload is ignored, and only the first non-null point takes
                        // effect.
                        val pair = it.message as Pair<Double, Double>?
                        val coordinates = pair?.toCoords()
                        if (coordinates != null && !firstPointSet) {
                            updateFirstPoint(coordinates)
                            startSearchAddressByCoords(ADDRESS_FROM)
                            firstPointSet = true
                        }
                    }

                    MESSAGE_CENTER_MAP -> {
                        // Destructured through the component1/component2 extensions imported from
                        // ResourcesManager.
                        val (xc, yc) = it.message as Coords
                        viewModelScope.launch {
                            startSearchAddress(xc, yc)
                        }
                        // viewModelScope dispatches on Main.immediate and this observer runs on
                        // the main thread. So the launched block has already run updateFirstPoint,
                        // and centerOfMapCoords here is the new point.
                        showDriversSubject.onNext(centerOfMapCoords)
                    }
                }
            }
        }

    /**
     * The search at the point the map was centred on (MESSAGE_CENTER_MAP): the point becomes the
     * map's centre and the address under it is looked up, as a search from the map.
     */
    private suspend fun startSearchAddress(x: Double, y: Double) {
        updateFirstPoint(Coords(x, y))
        // Called directly, so the mapReady and isCameraFollowing checks don't apply, and this
        // search is not kept in searchJob for a later search to cancel.
        searchAddressByCoords(ADDRESS_FROM)
    }

    /**
     * Callable from any thread, since it switches to Main. It clears the refresh flag and tells
     * AuthorizedViewModel the search is over, with an empty string as payload.
     */
    suspend fun stopSearchProgress() {
        withContext(Dispatchers.Main) {
            locationState.value = locationData().copy(mapRefreshing = false)
            viewModelBridge.sendMessage(AuthorizedViewModel::class.java, MESSAGE_SEARCH_COMPLETED, "")
        }
    }

    /**
     * Fires the one-shot action only when LocationTracker.isEnabled turns false.
     */
    private val appForegroundObserver = Observer<Boolean> { event ->
        if (!event) {
            actionEvent.value = LocationAction.UpdateFirstPoint
        }
    }

    /**
     * Kotlin runs initializers in textual order, so every observer used here must be declared
     * above this block; otherwise null would be registered.
     */
    init {
        carClassesInteractor.tariffChanges().observeForever(carClassesObserver)
        LocationTracker.coordinates.observeForever(coordsObserver)
        viewModelBridge.messages.observeForever(eventObserver)
        socketManager.events.observeForever(socketObserver)
        LocationTracker.isEnabled.observeForever(
            appForegroundObserver
        )

        // throttleFirst passes the first request in each 50 ms window: requests at 0, 20 and 60 ms
        // give two calls, for 0 and 60.
        showDriversSubject
            .skip(1)
            .throttleFirst(50, TimeUnit.MILLISECONDS)
            .subscribe {
                // The !! holds because every onNext in this class passes a non-null point.
                showDriversInteractor.showDrivers(it!!.x, it.y)
            }.disposedBy(subscriptions)

        // The first emission is skipped. A later settings centre is applied only while neither a
        // fix nor MESSAGE_FIRST_POINT has set the map's point.
        settingsService.settings
            .skip(1L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!firstPointSet && !isInitialCoordsSet) {
                    setCoords(it.centerOfMap().toCoords(), DEFAULT_ZOOM)
                    updateFirstPoint(it.centerOfMap().toCoords())
                    startSearchAddressByCoords(ADDRESS_FROM)
                }
            }.disposedBy(subscriptions)

        // Each price calculation refreshes the drivers around the map centre.
        optionsInteractor.calcPriceObservable()
            .subscribe {
                showDriversSubject.onNext(centerOfMapCoords)
            }.disposedBy(subscriptions)

        showDriversInteractor.errors().observeForever(errorObserver)

        // The app's lifecycle owner tells whether the app is in the foreground
        ProcessAppLifecycleOwner.instance.appStateEvents()
            .subscribe {
                // Other states leave the flag unchanged.
                when (it) {
                    AppState.DidEnterForeground -> isAppInForeground = true
                    AppState.DidEnterBackground -> isAppInForeground = false
                    else -> {}
                }
            }.disposedBy(subscriptions)

        // вотчер для аппу завёрнутого и аппу на весь экран
        AppLifecycleOwner.nativeLifecycle
            .subscribe {
                // On each start the updates resume, and every start but the first sends lastCoords
                // again as a centre request, so the map returns to its centre.
                when (it) {
                    AppState.OnStart -> {
                        isAppInForeground = true
                        if (isAppInForeground) LocationTracker.startUpdates()
                        if (!isFirstLifecycleEvent) {
                            updateFirstPoint(lastCoords)
                        } else {
                            isFirstLifecycleEvent = false
                        }
                    }

                    // Updates stop while the app is stopped and resume on the next OnStart.
                    AppState.OnStop -> {
                        isAppInForeground = false
                        LocationTracker.stopUpdates()
                    }

                    else -> {}
                }
            }.disposedBy(subscriptions)
        // Made while the app is in front (after the login): the updates start now.
        if (isAppInForeground) LocationTracker.startUpdates()
    }

    enum class LocationAction {
        UpdateFirstPoint
    }

    /**
     * Message ids are matched against bridge traffic and codes against AuthEvent handling
     * elsewhere, so their values must stay as they are.
     */
    companion object {
        private const val ADDRESS_FROM = -40
        private const val DEFAULT_ZOOM = 16.0F
        private const val HTTP_SERVER_ERROR = 500
        private const val CODE_ERROR_ADDRESS_SEARCHING = 187
        private const val CODE_ERROR_DRIVERS = 839151
        private const val MESSAGE_INIT = -119
        private const val MESSAGE_MAP_CAMERA_MOVEMENT_BLOCK = 4095
        private const val MESSAGE_MAP_CAMERA_MOVEMENT_UNBLOCK = 3822
        private const val MESSAGE_CENTER_MAP = 3549
        private const val MESSAGE_UPDATE_FROM = 982749
        private const val MESSAGE_FIRST_POINT = 221
        private const val MESSAGE_ADDRESS_FOUND = 1011
        private const val MESSAGE_ADDRESS_NOT_FOUND = 1012
        private const val MESSAGE_SEARCH_COMPLETED = 1015
        private const val MESSAGE_PLACE_CHANGED = 1016
    }

    /** The drivers' request stream, as OptionsFragment refreshes the drivers when its sheet hides. */
    @JvmField
    val driversListUpdates: BehaviorSubject<Coords?> = showDriversSubject

    /** The request the drivers are shown for: the map's centre. */
    fun currentDriversRequest(): Coords? = centerOfMapCoords

    // Members for the main screen
    /**
     * The "my location" button and the granted permission: the location updates run while the app
     * is in the foreground, and the map goes to where the client is (moveToCurrentLocation).
     */
    fun updateLocation() {
        // Updates start only in the foreground, while the move uses whatever fix cameraCoords
        // holds, or the map centre if no fix has come yet.
        if (isAppInForeground) LocationTracker.startUpdates()
        moveToCurrentLocation()
    }

    /** The map goes back to the last point it was centred on. */
    fun centerOnLastCoords() {
        // Only asks the view to move; it starts no search and changes no state.
        centerRequest.value = Pair(centerOfMapCoords, true)
    }

    // Members for the language screen (LanguagePickerFragment)
    /** The address search results as the screen shows them; setting them shows them anew. */
    val displayedSearchResults: MutableLiveData<List<AddressPoint>>
        get() = searchResultsData
}
