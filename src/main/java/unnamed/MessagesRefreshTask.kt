package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What DriverChatInteractor runs in the background once an order's chat is there: the driver's
 * messages in it are marked read on the server.
 */
internal class MessagesRefreshTask(
    private val interactor: DriverChatInteractor,
    private val orderId: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactor.readDriverMessages(orderId)
    }
}
