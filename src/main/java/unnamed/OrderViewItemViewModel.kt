package unnamed

import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import telsanix.global_sev.R

/**
 * One page of the created orders (OrderViewPagerFragment): the order at [position] of the created
 * orders (RouteViewModel) as the page shows it, the driver's unread chat messages, the "already
 * go" reply, the new-driver search and the location sharing, and the page's one-shot events.
 * DetailsViewModelFactory makes it.
 */
class OrderViewItemViewModel(
    private val orderSettings: OrderSettings,
    private val resourcesManager: ResourcesManager,
    @JvmField val ordersRepository: RouteViewModel,
    @JvmField val messageStore: MessageStore,
    @JvmField val chatInteractor: ChatInteractor
) : ViewModel() {
    /** The page's place in the pager; the screen sets it from its arguments. */
    @JvmField
    var position = 0

    /** The price step of the firm: the page offers a price change only when it is above zero. */
    @JvmField
    val priceStep: Int = orderSettings.getPriceStep()

    /** The price sheet's step (ChangePriceFragment's priceStep). */
    @JvmField
    val minPrice: Float = priceStep.toFloat()

    /** The price sheet's lowest addition (ChangePriceFragment's minAddPrice): the price only goes up. */
    @JvmField
    val maxPrice: Float = 0f

    private val itemDataMutable = MutableLiveData<OrderViewItemData>()

    @JvmField
    val orderViewItemLiveData: LiveData<OrderViewItemData> = itemDataMutable

    /** The page's data under the name the driver's black-list comment reads it. */
    @JvmField
    val itemData: LiveData<OrderViewItemData> = itemDataMutable

    /** Whether the client has already answered "already go" to this order's driver. */
    @JvmField
    val alreadyGoLiveData: LiveData<Boolean> = Transformations.switchMap(itemDataMutable) { data: OrderViewItemData ->
        Transformations.map(chatInteractor.getAlreadyGoFlags()) { flags: SparseBooleanArray -> flags.get(data.orderId, false) }
    }

    /** The search for a new driver is running (the created orders' loading flag of that search). */
    @JvmField
    val searchNewDriverInProgress: LiveData<Boolean> = ordersRepository.isOnline()

    /** Whether the client's location is shared with the driver. */
    @JvmField
    val showLocation: LiveData<Boolean> = ordersRepository.isAvailable()

    /** The driver's waiting time while at the spot; the order data carries none, so nothing sets it. */
    @JvmField
    val waitingTimeText: LiveData<String> = MutableLiveData()

    /** One-shot events the page shows (OrderViewEvent). */
    @JvmField
    val events = SingleLiveEvent<OrderViewEvent>()

    /** The driver's messages of this order that the client has not opened yet (their ids). */
    @JvmField
    val unreadMessages: MutableSet<Int> = HashSet()

    private val countedMessages: MutableSet<Int> = HashSet()

    @JvmField
    val unreadCount = MutableLiveData(0)

    @JvmField
    val unreadMessagesCount: LiveData<Int> = unreadCount

    /** Asks for a new driver for this page's order (after the black-list question). */
    @JvmField
    val actionEvent = SingleLiveEvent<Unit>()

    @JvmField
    val defaultAction = Unit

    /** actionEvent and defaultAction as the black-list coroutine names them. */
    val liveData: MutableLiveData<Unit> get() = actionEvent
    val viewState: Unit get() = defaultAction

    private val actionObserver = Observer<Unit> { ordersRepository.searchNewDriver(position) }

    /** The selected order's updates: the page takes those of its own position. */
    @JvmField
    val orderUpdatesObserver = Observer<SelectedOrderState> { state ->
        if (state.index == position) {
            showOrder(state.order, null)
        }
    }

    private val messagesObserver = Observer<SparseArray<List<ChatMessage>>> { all ->
        val orderId = itemDataMutable.value?.orderId ?: return@Observer
        var changed = false
        for (message in all[orderId] ?: emptyList()) {
            if (message.type == ChatMessage.MessageSender.DRIVER && countedMessages.add(message.id)) {
                unreadMessages.add(message.id)
                changed = true
            }
        }
        if (changed) {
            unreadCount.value = unreadMessages.size
        }
    }

    init {
        actionEvent.observeForever(actionObserver)
        chatInteractor.getMessagesState().observeForever(messagesObserver)
    }

    /**
     * Shows [order] on the page. [ordersCount] is the number of created orders when the whole
     * list came (OrderItemsObserver); an update of one order keeps the last answer.
     */
    fun showOrder(order: Order, ordersCount: Int?) {
        val state = when (order.status) {
            OrderStatus.ON_THE_WAY -> OrderState.ON_THE_WAY
            OrderStatus.ON_THE_SPOT -> OrderState.ON_THE_SPOT
            OrderStatus.RUNNING -> OrderState.RUNNING
            OrderStatus.PRE_ORDER -> OrderState.PRE_ORDER
            else -> OrderState.SEARCH_CAR
        }
        val driverFound = when (state) {
            OrderState.ON_THE_WAY, OrderState.ON_THE_SPOT, OrderState.RUNNING -> true
            OrderState.PRE_ORDER -> order.driverName != null
            else -> false
        }
        val canCreateOrder = if (ordersCount != null) {
            ordersCount < orderSettings.getMaxCountOrders()
        } else {
            itemDataMutable.value?.canCreateOrder ?: true
        }
        val price = if (order.price % 1.0 == 0.0) order.price.toLong().toString() else order.price.toString()
        val details = resourcesManager.format(R.string.current_orders_textf_order_cost_not_fixed_string, price)
        itemDataMutable.value = OrderViewItemData(
            orderId = order.id,
            state = state,
            driverFound = driverFound,
            creationDate = order.date,
            driverName = order.driverName,
            // The driver's card (CurrentDriverFragment) shows these three as its car info's lines.
            lastName = order.car,
            firstName = order.carNumber,
            middleName = order.driverPhone ?: order.phone,
            driverPhotoUrl = order.photoUrl,
            driverAvatarUrl = order.photoUrl,
            carPlate = order.carNumber,
            carColor = order.description,
            carModel = order.car,
            phone = order.driverPhone ?: order.phone,
            price = order.price,
            addresses = order.points,
            canSearchNewDriver = ordersRepository.isSelected(position),
            arrivalMinutes = null,
            arrivalTime = null,
            details = details,
            distanceLeft = order.distance,
            distanceUnit = DistanceSettings.DistanceUnit.Km,
            canCreateOrder = canCreateOrder
        )
    }

    override fun onCleared() {
        actionEvent.removeObserver(actionObserver)
        chatInteractor.getMessagesState().removeObserver(messagesObserver)
        ordersRepository.getOrderUpdates().removeObserver(orderUpdatesObserver)
    }
}
