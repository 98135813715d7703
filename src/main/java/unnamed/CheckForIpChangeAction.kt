/*
 * Asks the server which endpoint to use for the stored firm and service id, then saves the
 * returned ip, port and socket port to persistence and ApiConfig and continues initialization. An
 * empty answer instead clears persistence and posts a disconnected error. Network failures become
 * error states on viewState.state, while cancellation propagates to the caller. service and
 * viewState are both InitializationApproverImpl: persistence is read through one and state through
 * the other.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

class CheckForIpChangeAction(
    private val service: InitializationApproverImpl,
    private val viewState: InitializationApproverImpl
) {
    suspend operator fun invoke() {
        try {
            service.run {
                val firmId = persistence.firmId
                val currentServiceId = persistence.serviceIdPref

                ServiceChooseClientImpl().fetchServiceChooseResponse(
                    firmId = firmId,
                    currentServiceId = currentServiceId
                )?.also {
                    // All values are stored and ApiConfig is updated before continueInitialization
                    // runs, so the next step sees the new endpoint.
                    persistence.saveValue("sikswsip", it.ip, false)
                    persistence.saveValue("sikswsport", it.port, false)
                    persistence.saveValue("sikswsocketport", it.ws_port, false)
                    ApiConfig.ip = it.ip
                    // A port that is not an integer, such as "80a", becomes -12 instead of
                    // throwing.
                    ApiConfig.port = it.port.toIntOrNull() ?: -12

                    viewState.continueInitialization()
                } ?: viewState.run {
                    persistence.clearAll()
                    state.postValue(
                        ConnectionState(false, InitializationStep.Error.DisconnectedState)
                    )
                }
            }
        } catch (exception: Exception) {
            // Both branches above are IOExceptions, so they must precede the last branch;
            // cancellation is rethrown, and every other exception posts the idle error state.
            when (exception) {
                is ConnectException,
                is UnknownHostException -> {
                    viewState.state.postValue(
                        ConnectionState(false, InitializationStep.Error.IdleState)
                    )
                }
                is InterruptedIOException -> {
                    // InterruptedIOException, which includes SocketTimeoutException, maps to
                    // ConnectedState rather than IdleState.
                    viewState.state.postValue(
                        ConnectionState(false, InitializationStep.Error.ConnectedState)
                    )
                }
                is CancellationException -> throw exception
                else -> {
                    viewState.state.postValue(
                        ConnectionState(false, InitializationStep.Error.IdleState)
                    )
                }
            }
        }
    }
}
