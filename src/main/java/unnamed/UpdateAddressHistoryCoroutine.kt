/*
 * Reloads the address history on the IO dispatcher and posts it to the view model's route points
 * state. The wrapper below packages this as a lambda for launching.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

suspend fun updateAddressHistoryCoroutine(viewModel: CurrentOrderViewModel) {
    withContext(Dispatchers.IO) {
        // Any failure is swallowed, so the state keeps its previous value.
        try {
            // postValue is used because this runs off the main thread.
            viewModel.routePointsState.postValue(
                viewModel.addressHistoryService.getAddresses(
                    false
                )
            )
        } catch (ignored: Exception) {}
    }
}

/** The address history's reload as the order's view model launches it. */
fun UpdateAddressHistoryCoroutine(viewModel: CurrentOrderViewModel): suspend CoroutineScope.() -> Unit =
    { updateAddressHistoryCoroutine(viewModel) }
