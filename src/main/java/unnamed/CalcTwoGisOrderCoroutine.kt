package unnamed

import telsanix.global_sev.R

class CalcTwoGisOrderCoroutine(private val viewModel: MainViewModel, private val points:TwoGisCalcOrder)
{
        suspend fun  run() : Unit
        {
            try {
                val firstPointCoordinate = points.firstPointCoord
                firstPointCoordinate.run {
                    // addresses[0] throws IndexOutOfBoundsException when no address is found. The
                    // catch turns that into the "can't calc for these points" message.
                    val address = viewModel.searchAddressService
                            .findAddress(this.lat, this.lon).addresses[0]

                    val secondPointCoordinate = points.secondPointCoord
                    val secondAddress = secondPointCoordinate.run {
                        viewModel
                                .searchAddressService
                                .findAddress(this.lat, this.lon).addresses
                    }
                    ViewModelBridge.send(
                            CurrentOrderViewModel::class.java,
                            1013,
                            listOf(address, secondAddress[0]))
                }
                viewModel.mutableIsRefreshing.value = false
                // The deep link is handled 200 ms after the refresh indicator is cleared, together
                // with the location message.
                UiHandlerHolder.postDelayed(200L) {
                    viewModel.deepLinkService.handle(points)
                    ViewModelBridge.send(
                            LocationViewModel::class.java,
                            4095,
                            null
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The deep link is still handled on failure, and then an error is shown.
                viewModel.deepLinkService.handle(points)
                val errorNotification =
                        if (e is IndexOutOfBoundsException) {
                            viewModel.resourcesManager.getString(R.string.deep_link_error_cant_calc_order_for_these_points)
                        } else {
                            viewModel.resourcesManager.getString(R.string.deep_link_error_cant_calc_order)
                        }
                viewModel.events.value = MainViewModel.Event.ShowError(errorNotification)
                viewModel.mutableIsRefreshing.value = false
            }
        }
}
