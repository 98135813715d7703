/*
 * Adds the current driver to the black list for an order on the IO dispatcher and then re-posts
 * the view model's current view state. Failures are only printed, so the view state is posted
 * whether or not the request succeeded. The class adapts this function to a (scope, continuation)
 * block and ignores the completion passed to its constructor.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchNewDriverClickCoroutine(
    orderId: Int,
    viewModel: OrderViewItemViewModel,
    callerPhone: String
) {

    withContext(Dispatchers.IO) {
        try {
            val driverManagementApi = DriverManagementApi()
            driverManagementApi.addDriverToBlackListByOrderId(orderId, callerPhone)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // postValue is used because this runs on an IO thread rather than the main thread.
        viewModel.liveData.postValue(viewModel.viewState)
    }
}

/**
 * The black-list request as a coroutine block the order page launches (its Java side passes no
 * continuation of its own).
 */
class SearchNewDriverClickCoroutine(
    private val orderId: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val viewModel: OrderViewItemViewModel,
    private val callerPhone: String
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    /**
     * Runs the block on the calling thread until its first suspension, returning the suspension
     * marker or the finished result to the caller.
     */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { searchNewDriverClickCoroutine(orderId, viewModel, callerPhone) }
            .startCoroutineUninterceptedOrReturn(completion)
}
