package unnamed

import kotlinx.coroutines.CoroutineScope

final class SocketObserverCoroutine2(
    private final val observer: LocationViewModel.SocketObserver,
    private final val message: SocketPayload
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // always fails: the value cast to String here is null
        throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }
}
