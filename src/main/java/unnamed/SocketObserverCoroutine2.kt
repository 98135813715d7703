package unnamed

import kotlinx.coroutines.CoroutineScope

final class SocketObserverCoroutine2(
    private final val observer: androidx.lifecycle.Observer<SocketData>,
    private final val message: SocketData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // always fails: the value cast to String here is null
        throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }
}
