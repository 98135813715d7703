package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The main screen's view of the created orders (CreatedOrdersBaseInteractorImpl): whether they are
 * shown, the list, the selected one, the route points on the map, and the cancel in progress.
 */
class CreatedOrdersViewModel(
    @JvmField val ordersInteractor: RouteViewModel,
    @JvmField val mapRoutesService: ItemsCallback,
) : ViewModel() {
    @JvmField val statusLive: LiveData<OrderListState> = ordersInteractor.getHistory()
    @JvmField val activeOrderLive: LiveData<OrdersListState> = ordersInteractor.getOrders()
    @JvmField val selectedOrderLive: LiveData<SelectedOrderState> = ordersInteractor.getOrderUpdates()
    @JvmField val pointsLive: LiveData<List<Coords>> = mapRoutesService.observeItems()
    @JvmField val cancelLoading: LiveData<Boolean> = ordersInteractor.isLoading()
    @JvmField val completedOrderLive: LiveData<Order> = ordersInteractor.getCompletedOrders()

    /** Brings the created orders back over the map (none left: the map stays). */
    fun showOrders() = ordersInteractor.refresh()
}
