/*
 * Turns the two coordinates of a route into addresses and hands them on, or shows an error if that
 * fails. Each coordinate is looked up through the view model's address search service. Both
 * addresses then go to CurrentOrderViewModel through ViewModelBridge, and the map is moved to the
 * first address. After that, refreshing is cleared, and 200 ms later the points are routed through
 * mainRouter and LocationViewModel gets a message. On any exception the points are still routed
 * and an error event is shown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import telsanix.global_sev.R
import unnamed.MainRouter.Route.TwoGisCalcOrder
import unnamed.ResourcesManager.Companion.lat
import unnamed.ResourcesManager.Companion.lon

class CalcTwoGisOrderCoroutine(private val viewModel: MainViewModel, private val points:TwoGisCalcOrder)
    : suspend (CoroutineScope) -> Unit
{
        /** The form MainViewModel launches it in (the continuation is the coroutine's own). */
        constructor(viewModel: MainViewModel, points: TwoGisCalcOrder, continuation: Continuation<*>?) : this(viewModel, points)

        // Lets the instance serve directly as a suspend (CoroutineScope) -> Unit block; the scope
        // argument is not used.
        override suspend fun invoke(scope: CoroutineScope) = run()

        suspend fun  run() : Unit
        {
            try {
                val firstPointCoordinate = points.firstPointCoord
                firstPointCoordinate.run {
                    // Indexing with [0] throws IndexOutOfBoundsException when the lookup finds
                    // nothing, which the catch below maps to the points-specific message.
                    val address = viewModel.searchAddressService
                            .findAddress(this.lat, this.lon).addresses[0]

                    val secondPointCoordinate = points.secondPointCoord
                    val secondAddress = secondPointCoordinate.run {
                        viewModel
                                .searchAddressService
                                .findAddress(this.lat, this.lon).addresses
                    }
                    // The list keeps route order: first-point address, then second-point address.
                    ViewModelBridge.send(
                            CurrentOrderViewModel::class.java,
                            1013,
                            listOf(address, secondAddress[0]))
                    // The map goes to the link's start (the pin in its centre marks the first point),
                    // so that once the camera is followed again the address under it is that start.
                    address.coordinates?.let { ViewModelBridge.send(LocationViewModel::class.java, 982749, it) }
                }
                viewModel.mutableIsRefreshing.value = false
                // The posted block runs later on the UI handler, outside this try, so its
                // exceptions are not caught here.
                UiHandlerHolder.postDelayed(200L) {
                    viewModel.mainRouter.handle(points)
                    ViewModelBridge.send(
                            LocationViewModel::class.java,
                            4095,
                            null
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the points are still routed, but at once rather than after the 200 ms
                // delay.
                viewModel.mainRouter.handle(points)
                val errorNotification =
                        if (e is IndexOutOfBoundsException) {
                            viewModel.resourcesManager.getString(R.string.deep_link_error_cant_calc_order_for_these_points)
                        } else {
                            viewModel.resourcesManager.getString(R.string.deep_link_error_cant_calc_order)
                        }
                viewModel.events.value = MainViewModel.UiEvent.ShowError(errorNotification)
                viewModel.mutableIsRefreshing.value = false
            }
        }
}
