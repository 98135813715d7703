package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchNewDriverClickCoroutine(
    orderId: Int,
    viewModel: OrderViewItemViewModel,
    callerPhone: String
) {

    // Both the request and the state update run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        try {
            val driverManagementApi = DriverManagementApiClientImpl()
            driverManagementApi.addDriverToBlackListByOrderId(orderId, callerPhone)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs whether or not the request succeeded.
        viewModel.liveData.value = viewModel.viewState
    }
}
