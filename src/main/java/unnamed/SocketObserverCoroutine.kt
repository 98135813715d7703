package unnamed

/**
 * Корутина обзервера сокета во вью модели
 */
internal class SocketObserverCoroutine(
    private val socketObserver: androidx.lifecycle.Observer<SocketData>,
    private val payload: SocketData
) {

    /**
     * Every call ends in this exception, so callers must handle it.
     */
    suspend operator fun invoke() {
        // Строкового значения в событии нет, приведение к String всегда падает
        throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }
}
