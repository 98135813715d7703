package unnamed

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun updateAddressHistoryCoroutine(viewModel: CurrentOrderViewModel) {
    withContext(Dispatchers.IO) {
        // Any failure is swallowed, so the route points keep their previous value.
        try {
            viewModel.routePointsState.postValue(
                viewModel.addressHistoryService.getAddresses(
                    false
                )
            )
        } catch (ignored: Exception) {}
    }
}
