package unnamed

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.launch

/**
 * The chat with the driver of one order (ChatWithDriverFragment). The order id is set by the
 * screen before it loads the messages. The first list is published whole (no diff); each later one
 * with the diff from the list before, which the screen applies to its adapter.
 */
class ChatViewModel(
    @JvmField val chatInteractor: ChatInteractor,
    @JvmField val ordersService: RouteViewModel
) : ViewModel() {
    @JvmField
    var orderId: Int = -1

    val chatId: Int
        get() = orderId

    @JvmField
    val messagesLiveData = MutableLiveData<Pair<List<ChatMessage>, DiffUtil.DiffResult?>>()

    @JvmField
    val messages: LiveData<Pair<List<ChatMessage>, DiffUtil.DiffResult?>> = messagesLiveData

    @JvmField
    val loading: LiveData<Boolean> = chatInteractor.getSending()

    @JvmField
    val error: LiveData<Exception?> = chatInteractor.getErrors()

    private val orderStateData = MutableLiveData<ChatOrderState>()

    @JvmField
    val orderState: LiveData<ChatOrderState> = orderStateData

    /** The screen registers it on the orders' updates once it knows the order id. */
    @JvmField
    val orderObserver = Observer<SelectedOrderState> { state ->
        if (state.order.id == orderId) {
            orderStateData.value = ChatOrderState(state.order.status == OrderStatus.ON_THE_WAY)
        }
    }

    private val messagesObserver = Observer<SparseArray<List<ChatMessage>>> { all ->
        val shown = messagesLiveData.value?.first
        if (shown == null) {
            viewModelScope.launch { MessagesObserverCollector(this@ChatViewModel, all).invoke() }
        } else {
            val list = all[orderId] ?: emptyList()
            messagesLiveData.value = Pair(list, DiffUtil.calculateDiff(ItemDiffCallback(shown, list)))
        }
    }

    init {
        chatInteractor.getMessagesState().observeForever(messagesObserver)
    }

    override fun onCleared() {
        chatInteractor.getMessagesState().removeObserver(messagesObserver)
        ordersService.getOrderUpdates().removeObserver(orderObserver)
    }
}
