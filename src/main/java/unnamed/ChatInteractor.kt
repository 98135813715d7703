package unnamed

import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData

/**
 * Chat with the driver of each order (DriverChatInteractor): the messages by order id, sending,
 * and the "already go" quick reply.
 */
interface ChatInteractor {
    fun getErrors(): LiveData<Exception?>

    fun getSending(): LiveData<Boolean>

    fun sendAlreadyGo(orderId: Int)

    fun getAlreadyGoFlags(): LiveData<SparseBooleanArray>

    fun loadMessages(orderId: Int)

    fun sendMessage(orderId: Int, text: String)

    fun getMessagesState(): LiveData<SparseArray<List<ChatMessage>>>

    /** The order page's name for getSending. */
    fun getLoadingState(): LiveData<Boolean> = getSending()

    /** The order page's "already go" button: sendAlreadyGo. */
    fun requestChat(orderId: Int) = sendAlreadyGo(orderId)
}

object ChatInteractorDefaults {
    const val COMPANION = 0
}
