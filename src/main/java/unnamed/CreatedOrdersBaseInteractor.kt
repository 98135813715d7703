/*
 * Keeps the client's active orders in step with the server and exposes them, the selected order
 * and several loading flags as LiveData. Socket order pushes, subscribed in init, do several
 * things: they add, replace or remove entries, play the car-found and car-arrived sounds once per
 * order, and report finished orders. Full reloads go through initOrdersInternal, which runs in
 * three cases: the socket network comes back while in the foreground, the app returns to the
 * foreground after a drop in the background, or clearSelection is called. User actions each launch
 * one request on the IO scope and post results back through the LiveData fields. activeOrders is
 * assigned only in filterOrders, and close must be called to remove the forever observers and
 * dispose the subscriptions.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telsanix.client.api.main.exceptions.RequestException
import unnamed.ResourcesManager.Companion.disposedBy

/**
 * Only socketOrderProvider and socketNetworkStateProvider are used in init without being kept as
 * fields; the other constructor arguments are stored.
 */
internal class CreatedOrdersBaseInteractorImpl constructor(socketOrderProvider: ConnectionSource,
                                                            mapRoutesService: ItemsCallback,
                                                            paymentsInteractor: PaymentViewModel,
                                                            soundService: CarEventListener,
                                                            lastRidesPagingRepository: LastRidesPagingRepository,
                                                            sendMyLocationClient: OrderSource,
                                                            lastRidesDao: LastRidesDao,
                                                            socketNetworkStateProvider: MessageSource) : RouteViewModel {
    private val mapRoutesService: ItemsCallback = mapRoutesService
    private val paymentsInteractor: PaymentViewModel = paymentsInteractor
    private val soundService: CarEventListener = soundService
    private val lastRidesPagingRepository: LastRidesPagingRepository = lastRidesPagingRepository
    internal val sendMyLocationClient: OrderSource = sendMyLocationClient
    @JvmField
    internal val lastRidesDao: LastRidesDao = lastRidesDao
    /**
     * Work launched here runs on IO threads, so every LiveData update from it uses postValue.
     * Completion callbacks in cancelOrder are also invoked on an IO thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Index into activeOrders of the order shown on the main screen. addOrder and removeOrder
     * reset it to 0, and initOrdersInternal re-checks it against the reloaded list.
     */
    private var selectedIndex = 0
    /**
     * Non-null while a createOrder request is running. Together with createOrderJob it makes a
     * second createOrder call return without doing anything.
     */
    private var creatingOrderData: OrderData? = null
    private var createOrderJob: Job? = null
    /**
     * Holds the socket order subscription and the app lifecycle subscription until close disposes
     * them.
     */
    private val disposables = CompositeDisposable()

    //данные созданных заказов
    private var activeOrders: List<Order> = emptyList()

    //использованные звуки
    private val playedSounds: SparseArray<PlayedSounds> = SparseArray<PlayedSounds>()

    //поиск нового водителя
    private val searchingOrders: SparseBooleanArray = SparseBooleanArray()

    //запрос созданных заказов
    private val screenState: MutableLiveData<OrderListState> = MutableLiveData()

    //ошибки
    private val errors: SingleEvent<IError> = SingleEvent<IError>()

    //список заказов для отображения в списке
    private val ordersList: MutableLiveData<OrdersListState> = MutableLiveData()

    //данные выбронного заказа
    private val selectedOrder: MutableLiveData<SelectedOrderState> = MutableLiveData()

    //статус поиска водителя
    private val searchDriverLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    //статус изменения цены заказа
    private val changePriceLoading: MutableLiveData<Boolean?> = MutableLiveData()

    //статус изменения чаевых
    private val bonusLoading: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * Receives SealedResult.Default after a successful taximeter switch and SealedResult.Empty
     * after a successful cancel. It is exposed through getDriverLocations.
     */
    private val orderEvents: SingleEvent<SealedResult> = SingleEvent<SealedResult>()

    // the order the driver has just completed, for its rating
    private val completedOrders: SingleEvent<Order> = SingleEvent<Order>()

    //статус загрузки отмены заказа
    private val cancelLoading: MutableLiveData<Boolean> = MutableLiveData()

    // передавать ли водителю своё местоположение
    internal val provideLocToDriver: MutableLiveData<Boolean>
    /**
     * Registered with observeForever, so it stays active until close removes it.
     */
    private val locationObserver: Observer<Coords>
    private val socketNetworkObserver: Observer<Boolean>
    /**
     * Switched by the lifecycle subscription: OnStart sets it and OnStop clears it. The network
     * observer reads it to decide between reloading now and deferring the reload.
     */
    private var inForeground = true

    // должны вызвать инит, когда вернёмся на передний план, если в фоне пропала сеть сокета
    // будет true только в паузе
    private var reinitOnResume = false
    /**
     * Read once from preferences at the end of init, with the same key and default as
     * provideLocToDriver.
     */
    internal var provideLocToDriverCached: Boolean
    private val networkState: LiveData<Boolean>

    init {
        val prefs: SharedPreferences
        prefs = Persistence.prefs
        // Starts from the stored preference, or false when nothing has been stored yet.
        var onLocation: MutableLiveData<Boolean> = MutableLiveData<Boolean>(prefs.getBoolean(PREF_PROVIDE_LOC_TO_DR, false))
        provideLocToDriver = onLocation
        // distinctUntilChanged keeps repeated true or false values from firing the observer again,
        // so a steady connection does not trigger repeated reloads.
        networkState = Transformations.distinctUntilChanged(socketNetworkStateProvider.sourceNetworkState)
        locationObserver = Observer<Coords> { coordinates ->
            if (coordinates != null) {
                // Only orders whose driver is on the way or already on the spot get the location.
                // For example, with orders in SEARCH_CAR and ON_THE_SPOT, only the second order's
                // id is sent.
                val ordersToSend: List<Order> = activeOrders.filter { order: Order -> order.status == OrderStatus.ON_THE_WAY || order.status == OrderStatus.ON_THE_SPOT }
                val ids: List<Int> = ordersToSend.map { order: Order -> order.id }
                scope.launch { sendLocationToDriver(ids, coordinates) }
            }
        }
        // In the background, a lost connection only sets a flag. In the foreground, a restored
        // connection reloads the orders at once.
        socketNetworkObserver = Observer<Boolean> { state ->
            if (!inForeground) {
                // в паузе
                if (!state) {
                    // Consumed by the OnStart branch of the lifecycle subscription, which clears
                    // it and reloads.
                    reinitOnResume = true
                }
            } else if (state) {
                initOrdersInternal()
            }
        }
        inForeground = true
        // Errors on this stream go to the library's missing-error handler, since no error callback
        // is given.
        socketOrderProvider
            .observeOrders().subscribe(
                { order: Order ->
                    val index: Int = indexOfOrder(order.id)
                    // A finished order is passed to the payments interactor and posted to
                    // completedOrders for rating. The last-rides job is launched when the paged
                    // list is absent or non-empty; an existing but empty list skips it.
                    if (order.status === OrderStatus.END) {
                        val c = lastRidesPagingRepository.pagedList
                        if (c == null || c.size != 0) {
                            scope.launch { SocketOrderObserverJob(this@CreatedOrdersBaseInteractorImpl, order) }
                        }
                        paymentsInteractor.onOrderFinished(order)
                        completedOrders.postValue(order)
                    }
                    //звуки о найденной и прибывшей машине проигрываем по одному разу на заказ
                    var sounds: PlayedSounds? = playedSounds[order.id]
                    if (sounds == null) {
                        sounds = PlayedSounds(false, false)
                        playedSounds.put(order.id, sounds)
                    }
                    when (order.status) {
                        // PlayedSounds is immutable, so the updated copy is stored back under the
                        // order id.
                        OrderStatus.ON_THE_WAY -> if (!sounds.carFoundPlayed) {
                            soundService.onCarEvent(CarEventListener.CarEvent.CarIsFound, true)
                            playedSounds.put(
                                order.id,
                                sounds.copy(carFoundPlayed = true)
                            )
                        }
                        OrderStatus.ON_THE_SPOT -> if (!sounds.carArrivedPlayed) {
                            soundService.onCarEvent(CarEventListener.CarEvent.CarIsArrived, true)
                            playedSounds.put(
                                order.id,
                                sounds.copy(carArrivedPlayed = true)
                            )
                        }
                        else -> {}
                    }
                    // Four cases follow. An unknown order that is still live is added. A known
                    // order that is still live replaces its entry. A known order that has ended or
                    // been cancelled is removed. An unknown order that has ended or been cancelled
                    // changes nothing.
                    if (index == -2 && order.status !== OrderStatus.END && order.status !== OrderStatus.CANCEL) {
                        addOrder(order)

                        // addOrder reset selectedIndex to 0, so the first active order becomes the
                        // selected one.
                        ResourcesManager.safeGet<Order>(activeOrders, selectedIndex)
                            ?.let { order1 -> updateSelectedOrder(order1, selectedIndex, true) }
                    } else if (index == -2 || order.status !== OrderStatus.CANCEL && order.status !== OrderStatus.END) {
                        if (index != -2) {
                            // set throws when index is past the end of the list. The order is then
                            // appended instead, and filterOrders rebuilds activeOrders from the
                            // result.
                            val sortedOrders: MutableList<Order> = ArrayList<Order>(activeOrders)
                            try {
                                sortedOrders.set(index, order)
                            } catch (e: IndexOutOfBoundsException) {
                                sortedOrders.add(order)
                            }
                            filterOrders(sortedOrders)
                            // afterSync is true only when the replaced order is the currently
                            // selected one.
                            updateSelectedOrder(order, index, index == selectedIndex)
                        }
                    } else {
                        // removeOrder also clears the searching flag, resets selectedIndex to 0
                        // and republishes the list.
                        removeOrder(order)
                        if (activeOrders.isEmpty()) {
                            setOrdersState(OrderListState.NO_CREATED_ORDERS)
                        }
                    }
                },
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).disposedBy(disposables)
        // Both observers are registered with observeForever, which does not follow any lifecycle,
        // so close must remove them.
        SocketNetwork.location.observeForever(locationObserver)
        networkState.observeForever(socketNetworkObserver)
        // Null lifecycle states are ignored, and states other than OnStart and OnStop change
        // nothing.
        val e: Disposable = AppLifecycleOwner.nativeLifecycle.subscribe({ lifeCycleState: AppState? ->
            if (lifeCycleState != null) {
                when (lifeCycleState) {
                    AppState.OnStart -> {
                        inForeground = true
                        if (reinitOnResume) {
                            reinitOnResume = false
                            initOrdersInternal()
                        }
                    }
                    AppState.OnStop -> inForeground = false
                    else -> {}
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        ResourcesManager.addTo(e, disposables)
        provideLocToDriverCached = prefs.getBoolean(PREF_PROVIDE_LOC_TO_DR, false)
    }

    /**
     * Hidden and initial-empty states also clear the route layer before posting. Every other state
     * is only posted.
     */
    private fun setOrdersState(zt: OrderListState) {
        when (zt) {
            OrderListState.CREATED_ORDERS_HIDDEN, OrderListState.NO_CREATED_ORDERS_INITIAL -> {
                mapRoutesService.clear()
            }
            else -> {}
        }
        screenState.postValue(zt)
    }

    /**
     * A route is drawn only for RUNNING orders; for every other status the route layer is cleared.
     */
    private fun updateSelectedOrder(order: Order, index: Int, afterSync: Boolean) {
        if (order.status === OrderStatus.RUNNING) {
            mapRoutesService.onItemsChanged(order.id, order.points)
        } else {
            mapRoutesService.clear()
        }

        //подготовка данных для главного экрана
        selectedOrder.postValue(SelectedOrderState(order, index, afterSync))
    }

    /**
     * When the order is not in the list, indexOfOrder gives -2 and removeAt throws. That exception
     * is reported, and the rest of the method still runs on the unchanged copy.
     */
    private fun removeOrder(order: Order) {
        val index: Int = indexOfOrder(order.id)
        val LOGGER: MutableList<Order> = java.util.ArrayList(activeOrders)
        try {
            LOGGER.removeAt(index)
        } catch (e: Exception) {
            ErrorReporter.impl.report(e)
        }
        filterOrders(LOGGER)
        searchingOrders.delete(order.id)
        selectedIndex = 0
        publishOrders(activeOrders)
    }

    /**
     * Rebuilds activeOrders without orders that have no points. For example, orders 3, 4 and 5
     * with 4 lacking points leave activeOrders as orders 3 and 5.
     */
    private fun filterOrders(LOGGER: List<Order>) {
        val void: MutableList<Order> = java.util.ArrayList()
        for (order in LOGGER) {
            if (!order.points.isEmpty()) {
                void.add(order)
            }
        }
        activeOrders = void
    }

    /**
     * New orders start flagged as searching for a driver. An order with no points is dropped by
     * filterOrders, but its flag is still set.
     */
    private fun addOrder(order: Order) {
        val void: MutableList<Order> = java.util.ArrayList(activeOrders)
        void.add(order)
        filterOrders(void)
        searchingOrders.put(order.id, true)
        selectedIndex = 0
        publishOrders(activeOrders)
    }

    // -2, если заказа с таким id нет в списке
    private fun indexOfOrder(orderId: Int): Int {
        // Returns the first matching position. For example, with ids 5 and 7, id 7 gives 1 and id
        // 9 gives -2.
        var index = -1
        for (i in activeOrders.indices) {
            if (activeOrders[i].id == orderId) {
                index = i
                break
            }
        }
        return if (index != -1) index else -2
    }

    override fun getRouteState(): LiveData<IError> {
        return errors
    }

    /**
     * Undoes the registrations made in init. Coroutines already launched on scope are left
     * running.
     */
    override fun close() {
        SocketNetwork.location.removeObserver(locationObserver)
        networkState.removeObserver(socketNetworkObserver)
        disposables.dispose()
    }

    override fun getDriverLocations(): LiveData<SealedResult> {
        return orderEvents
    }

    override fun getCompletedOrders(): LiveData<Order> = completedOrders

    /**
     * The state shown is updated only when the server accepts the change. The new bonus is copied
     * into the order at orderIndex at that time, and activeOrders itself is not changed. Any
     * exception, including an out-of-range index, just ends the loading state.
     */
    override fun changeBonus(newBonus: Double, orderIndex: Int) {
        scope.launch {
            bonusLoading.postValue(true)
            try {
                val orderId: Int = activeOrders[orderIndex].id
                val client = CreatedOrdersClientImpl()
                if (client.changeCurrentBonus(orderId, newBonus)) {
                    bonusLoading.postValue(false)
                    val currentState = selectedOrder.value
                    if (currentState != null) {
                        val order = activeOrders[orderIndex]
                        val updatedOrder = order.copy(bonus = newBonus)
                        selectedOrder.postValue(currentState.copy(order = updatedOrder))
                    }
                } else {
                    bonusLoading.postValue(false)
                }
            } catch (e: Exception) {
                bonusLoading.postValue(false)
                e.printStackTrace()
            }
        }
    }

    override fun isLoading(): LiveData<Boolean> {
        return cancelLoading
    }

    /**
     * Republishes the cached list without a network call. This needs selectedIndex to be within
     * activeOrders whenever the list is non-empty.
     */
    override fun refresh() {
        if (activeOrders.isNotEmpty()) {
            setOrdersState(OrderListState.IN_CREATED_ORDERS)
            publishOrders(activeOrders)
            updateSelectedOrder(activeOrders[selectedIndex], selectedIndex, true)
        } else {
            setOrdersState(OrderListState.NO_CREATED_ORDERS)
        }
    }

    override fun isAvailable(): LiveData<Boolean> {
        return provideLocToDriver
    }

    /**
     * An unknown id, or an index out of range which maps to id -1, defaults to true unless a flag
     * was stored for that id.
     */
    override fun isSelected(index: Int): Boolean {
        val orderId: Int = ResourcesManager.safeGet<Order>(activeOrders, index)?.id ?: -1
        return searchingOrders.get(orderId, true)
    }

    /**
     * Works the same way as changeBonus: on success the value is copied into the price of the
     * order at that index within the selected state. changePriceLoading returns to false on every
     * path.
     */
    override fun changeAddPrice(newDistance: Double, index: Int) {
        scope.launch {
            changePriceLoading.postValue(true)
            try {
                val orderId: Int = activeOrders[index].id
                val client = CreatedOrdersClientImpl()
                if (client.changeCurrentPrice(orderId, newDistance)) {
                    val currentState = selectedOrder.value
                    if (currentState != null) {
                        val order = activeOrders[index]
                        selectedOrder.postValue(currentState.copy(order = order.copy(price = newDistance)))
                    }
                }
                changePriceLoading.postValue(false)
            } catch (e: Exception) {
                changePriceLoading.postValue(false)
                e.printStackTrace()
            }
        }
    }

    override fun getHistory(): LiveData<OrderListState> {
        return screenState
    }

    /**
     * A positive status from the server marks the order as searching. A RequestException clears
     * the flag, and any other exception leaves it as it was.
     */
    override fun searchNewDriver(index: Int) {
        scope.launch {
            searchDriverLoading.postValue(true)
            try {
                val searchStatus: Int = CreatedOrdersClientImpl().startSearchNewDriver(activeOrders[index].id)
                searchingOrders.put(activeOrders[index].id, searchStatus > 0)
                searchDriverLoading.postValue(false)
            } catch (e: Exception) {
                searchDriverLoading.postValue(false)
                if (e is RequestException) {
                    searchingOrders.put(activeOrders[index].id, false)
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Success is signalled only through orderEvents; failures are printed and nothing else is
     * posted.
     */
    override fun enableTaximeter(index: Int) {
        scope.launch {
            try {
                val onTaximeter: Boolean = CreatedOrdersClientImpl().changeToTaximeter(activeOrders[index].id)
                if (onTaximeter) {
                    orderEvents.postValue(SealedResult.Default.INSTANCE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun clearSelection() {
        initOrdersInternal()
    }

    /**
     * Returns the bonus of the order at index, with ResourcesManager.doubleOrZero applied. An
     * out-of-range index throws.
     */
    override fun getDistance(index: Int): Double {
        return ResourcesManager.doubleOrZero(activeOrders[index].bonus)
    }

    override fun createOrder(orderData: OrderData,
                             addressLocation: Coords?,
                             completion: (Boolean) -> Unit) {
        // A running request, or order data still marked as in progress, makes the call return
        // without ever invoking completion.
        if (createOrderJob != null && createOrderJob!!.isActive) {
            return
        }
        if (creatingOrderData != null) {
            return
        }
        createOrderJob = scope.launch {
            try {
                // Set on the IO thread. It is cleared on the main thread in both the success and
                // the failure path.
                creatingOrderData = orderData
                val orderDataJson = ResourcesManager.toJson2(orderData, false, addressLocation)
                val client = CreatedOrdersClientImpl()
                val createOrderResponse: OrderCreateResult? = client.createNewOrder(orderDataJson)
                val newOrderId: Int? = createOrderResponse?.id
                // With no id in the response, nothing is added locally, and completion still gets
                // true. The server's push of the new order (with its price) may come first: then
                // that one stands.
                if (newOrderId != null && indexOfOrder(newOrderId) == -2) {
                    val points: List<AddressPoint> = orderData.points
                    // Orders without a pre-order date start out searching for a car; those with a
                    // date start as PRE_ORDER.
                    val orderStatus: OrderStatus =
                        if (orderData.datePreOrder == null) OrderStatus.SEARCH_CAR else OrderStatus.PRE_ORDER
                    val newOrder = Order(newOrderId,
                        status = orderStatus,
                        typeRoute = PriceCalcData.RouteType.Kilometer,
                        price = ResourcesManager.doubleOrZero(createOrderResponse.price),
                        points = points)
                    addOrder(newOrder)
                }
                // completion and the state change run on the main thread, after any local
                // addOrder.
                withContext(Dispatchers.Main) {
                    creatingOrderData = null
                    setOrdersState(OrderListState.IN_CREATED_ORDERS)
                    completion.invoke(true)
                }
            } catch (e: Exception) {
                // Any failure, including a JSON or network exception, reports ORDER_CREATION_ERROR
                // and gives completion false.
                withContext(Dispatchers.Main) {
                    errors.postValue(CreatedOrdersError.ORDER_CREATION_ERROR)
                    creatingOrderData = null
                    completion.invoke(false)
                }
            }
        }
    }

    override fun getVehicles(): LiveData<SelectedOrderState> {
        return selectedOrder
    }

    override fun cancelOrder(orderIndex: Int,
                             reason: String,
                             completion: (Boolean, IError?) -> Unit) {
        // cancelLoading is set before the request and cleared on every path. The order is read
        // again at orderIndex after the request succeeds.
        scope.launch {
            cancelLoading.postValue(true)
            try {
                val orderId: Int = activeOrders[orderIndex].id
                val client = CreatedOrdersClientImpl()
                // On success the order is removed locally, an Empty event is posted and completion
                // gets true. On failure completion gets false and an error is posted.
                if (client.cancelOrder(orderId, reason)) {
                    // removeOrder already republishes the list; the empty state is posted on top
                    // of that only when no orders remain.
                    removeOrder(activeOrders[orderIndex])
                    cancelLoading.postValue(false)
                    orderEvents.postValue(SealedResult.Empty.INSTANCE)
                    if (activeOrders.isEmpty()) {
                        setOrdersState(OrderListState.NO_CREATED_ORDERS)
                    }
                    completion.invoke(true, null)
                } else {
                    cancelLoading.postValue(false)
                    completion.invoke(false, null)
                    errors.postValue(CreatedOrdersError.CANCEL_ORDER_ERROR)
                }
            } catch (e: Exception) {
                cancelLoading.postValue(false)
                e.printStackTrace()
                completion.invoke(false, null)
                errors.postValue(CreatedOrdersError.CANCEL_ORDER_ERROR)
            }
        }
    }

    override fun reset() {
        setOrdersState(OrderListState.CREATED_ORDERS_HIDDEN)
    }

    override fun isOnline(): LiveData<Boolean> {
        return searchDriverLoading
    }

    override fun getSuggestions(): LiveData<OrdersListState> {
        return ordersList
    }

    override fun getCount(): Int {
        return selectedIndex
    }

    @SuppressLint("ApplySharedPref")
    override fun setEnabled(checked: Boolean) {
        // commit writes the preference synchronously before the LiveData is updated.
        Persistence.prefs.edit().putBoolean(PREF_PROVIDE_LOC_TO_DR, checked).commit()
        provideLocToDriver.postValue(checked)
    }

    /**
     * An index outside activeOrders is ignored, so both selectedIndex and the screen stay as they
     * were.
     */
    override fun selectVehicle(index: Int) {
        ResourcesManager.safeGet<Order>(activeOrders, index)?.let {
            selectedIndex = index
            updateSelectedOrder(it, index, true)
        }
    }

    /**
     * Both the clearSelection and the network path re-check selectedIndex against the new list.
     */
    private fun initOrdersInternal() {
        // Replaces the cached orders with the server's current list. The mapping, filtering and
        // selection fix-up all run on an IO thread.
        scope.launch {
            try {
                val orders: List<OrderApiModel> = CreatedOrdersClientImpl().getCurrentOrders()
                val createdOrders: MutableList<Order> = java.util.ArrayList(orders.size)
                for (order in orders) {
                    createdOrders.add(ResourcesManager.toOrder(order))
                }
                if (createdOrders.isNotEmpty()) {
                    setOrdersState(OrderListState.IN_CREATED_ORDERS)
                    filterOrders(createdOrders)
                    //лист активных заказов изменился, скоректируем положение
                    if (ResourcesManager.isSizeAtMost(selectedIndex, activeOrders)) {
                        selectedIndex =
                            DEFAULT_INDEX
                    }
                    // A copy is published so the posted list does not share storage with
                    // activeOrders.
                    publishOrders(ArrayList(activeOrders))
                    updateSelectedOrder(activeOrders[selectedIndex], selectedIndex, true)
                } else {
                    setOrdersState(OrderListState.NO_CREATED_ORDERS_INITIAL)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures are turned into an IError by ErrorStateMapper and delivered through
                // getRouteState.
                errors.postValue(ErrorStateMapper.fromException(e))
            }
        }
    }

    /**
     * Posts orderList itself together with selectedIndex. When that index is within orderList, the
     * order there is also posted as the selected state with afterSync true.
     */
    private fun publishOrders(orderList: List<Order>) {
        val sortedOrders: MutableList<Order> = java.util.ArrayList(orderList)
        filterOrders(sortedOrders)
        ordersList.postValue(OrdersListState(orderList, selectedIndex))
        ResourcesManager.safeGet<Order>(orderList, selectedIndex)?.let {
            selectedOrder.postValue(SelectedOrderState(it,
            selectedIndex, true))
        }
    }

    /**
     * Per-order record of which arrival sounds have already been played; it is kept in
     * playedSounds by order id.
     */
    private data class PlayedSounds(val carFoundPlayed: Boolean = false, val carArrivedPlayed: Boolean = false)
    companion object {
        /**
         * Preference key shared by init and setEnabled for the provide-location-to-driver switch.
         */
        const val PREF_PROVIDE_LOC_TO_DR = "provideloctodr"
        private const val DEFAULT_INDEX = 0
    }
}
