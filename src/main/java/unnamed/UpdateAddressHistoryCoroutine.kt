package unnamed

import kotlinx.coroutines.withContext

suspend fun updateAddressHistoryCoroutine(viewModel: CurrentOrderViewModel) {
    withContext(mc2.b) {
        // Any failure is swallowed, so the route points keep their previous value.
        try {
            viewModel.routePointsState.j(
                viewModel.addressHistoryService.getAddresses(
                    false
                )
            )
        } catch (ignored: Exception) {}
    }
}
