package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs SocketOrderObserverJob for [ride] in the calling coroutine: the finished ride goes to the
 * last rides ([CreatedOrdersBaseInteractorImpl.lastRidesDao]). The interactor calls it when the
 * socket reports an order as ended.
 */
internal suspend fun SocketOrderObserverJob(interactor: CreatedOrdersBaseInteractorImpl, ride: Order) {
    @Suppress("UNCHECKED_CAST")
    val job = SocketOrderObserverJob(interactor, ride, null) as suspend CoroutineScope.() -> Unit
    coroutineScope(job)
}
