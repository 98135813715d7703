/*
 * Loads the main screen's data at start or on refresh, setting mutableIsConnected to true for the
 * duration. On the IO dispatcher it loads settings, addresses, car classes, profile, orders,
 * payments and options one after another. The refresh flag chooses reload over load for payments,
 * is passed to the address lookup and clears favorite addresses. Completion is signalled from the
 * carClassesInteractor callback with a connected SocketStateData carrying the fetched car classes.
 * Any exception instead resets the flag and hands a failed SocketStateData with the mapped
 * ErrorKind to handleSocketState.
 */
package unnamed

import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

final class InitCoroutine(
    private final val viewModel: MainViewModel,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    /** The form MainViewModel launches it in (the continuation is the coroutine's own). */
    constructor(viewModel: MainViewModel, refresh: Boolean, continuation: Continuation<*>?) : this(viewModel, refresh)

    override suspend fun invoke(scope: CoroutineScope) {
        // Set back to false either in the carClassesInteractor callback or in the catch block.
        viewModel.mutableIsConnected.value = true

        try {
            withContext(Dispatchers.IO) {
                viewModel.settingsService.loadSettings(
                    viewModel.prefManager.getFirmId(),
                    viewModel.prefManager.getServiceIdPref()
                )

                val addresses = viewModel.addressHistoryService.getAddresses(refresh)

                val carClasses = viewModel.carClassesService.fetchCarClasses(true)
                viewModel.userProfileInteractor.update(true)
                viewModel.createdOrdersBaseInteractor.refresh()

                if (refresh) {
                    viewModel.paymentsInteractor.reload()
                } else {
                    viewModel.paymentsInteractor.load()
                }
                // Only the first address is forwarded, with 221, to LocationViewModel; a null
                // coordinate sends null instead of a latitude/longitude pair.
                if (addresses.isNotEmpty()) {
                    viewModel.viewModelBridge.send(
                        LocationViewModel::class.java,
                        221,
                        addresses[0].coordinates?.let { Pair(it.latitude, it.longitude) })
                }

                if (refresh) {
                    viewModel.favoriteAddressesInteractor.clear()
                }

                viewModel.optionsInteractor.load(true)
                viewModel.entranceService.reset()

                viewModel.carClassesInteractor.execute {
                    viewModel.handleSocketState(SocketStateData(true, null, carClasses))
                    with(viewModel) {
                        // The flag defaults to true, so Idle is emitted on the first run and the
                        // flag is then stored as false, skipping it afterwards.
                        if (prefManager.getBooleanOrDefault("shouldshowgps", true)) {
                            events.value = MainViewModel.UiEvent.Idle.INSTANCE
                            prefManager.saveValue("shouldshowgps", false, true)
                        }
                        mutableIsConnected.value = false
                        consumeDeepLink()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.mutableIsConnected.value = false
            // Cancellation and connection failures still end in a failed socket state, but are not
            // passed to ErrorReporter.
            if (e !is CancellationException && e !is ConnectException) {
                ErrorReporter.impl.report(e)
            }
            viewModel.handleSocketState(SocketStateData(false, ErrorKind.fromException(e), emptyList()))
        }
    }
}
