/*
 * Runs the start-up check in the background and publishes its outcome as ConnectionStatus events.
 * startInitApprove cancels the tracked job and launches startInitApproveSuspend on an IO scope.
 * That method checks the stored server address, then the API token, then loads settings. IO
 * failures and 404 responses relaunch the check, while a 401 goes through changeAPITokenAndReload,
 * which re-authorizes and restarts it. tokenReloaded, shared by both methods, lets only one
 * re-authorization run between successful checks; observers read the results through observeState
 * or state.
 */
package unnamed

import androidx.lifecycle.LiveData
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import telsanix.client.api.main.exceptions.IncorrectAddressException
import telsanix.client.api.main.exceptions.RequestException

class InitializationApproverImpl(
private val settingsService: SettingsService) : InitializationApprover {
    /**
     * Assigned in startInitApproveSuspend before the token check, so a 401 from that check finds
     * it set; while it is null, changeAPITokenAndReload posts nothing.
     */
    private var authorizationApi: AuthorizationApi? = null
    /**
     * Set after a successful re-authorization and cleared only after a full successful check, so a
     * second 401 in a row clears persistence and goes idle instead of looping.
     */
    private var tokenReloaded: Boolean = false
    /**
     * Holds the latest launched check, including retries, so that startInitApprove can cancel it.
     */
    private var initJob: Job? = null
    val persistence: Persistence = Persistence.instance
    private val connectionState: SingleEvent<ConnectionStatus> = SingleEvent<ConnectionStatus>()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override fun resetState() {
        // Posting null clears the last status rather than publishing a state.
        connectionState.postValue(null)
    }

    override fun startInitApprove() {
        // Retries launched after IO or 404 errors replace this tracked job, so they are cancelled
        // here as well.
        initJob?.cancel()
        initJob = scope.launch {
            startInitApproveSuspend()
        }
    }

    override fun observeState(): LiveData<ConnectionStatus> {
        return connectionState
    }

    suspend fun changeAPITokenAndReload() {
        if (tokenReloaded) {
            persistence.clearAll()
            connectionState.postValue(ConnectionState(false, InitializationApprover.State.IdleState))
        } else {
            // If requestAuthorization returns null, nothing is posted and no retry starts.
            authorizationApi?.requestAuthorization()?.let {
                if (ResourcesManager.isTrue(it.value)) {
                    tokenReloaded = true
                    // startInitApprove cancels whatever initJob holds, which may be the job
                    // running this call, and launches a fresh check with tokenReloaded already
                    // true.
                    startInitApprove()
                } else {
                    // Any other error (the server failing the new login) is an unexpected one with the server's address.
                    when (it.error) {
                        AuthorizationApi.AuthorizationError.AUTH_FAIL -> connectionState.postValue(ConnectionState(false, InitializationApprover.State.IdleState))
                        ErrorKind.CONNECTION_ERROR -> connectionState.postValue(ConnectionState(false, InitializationApprover.State.ConnectedState))
                        ErrorKind.SERVER_TIMEOUT_ERROR -> connectionState.postValue(ConnectionState(false, InitializationApprover.State.DisconnectedState))
                        else -> connectionState.postValue(ConnectionState(false, InitializationApprover.State.ErrorState(Exception(it.error.toString()), InitializationApprover.State.ErrorState.ConnectionParams(persistence.serverIp, persistence.serverPort))))
                    }
                }
            }
        }
    }

    suspend fun startInitApproveSuspend() {
        try {
            // The stored server address must contain at least one digit
            var hasDigit = false
            for (c in Persistence.instance.serverAddress) {
                if (c in "0123456789") {
                    hasDigit = true
                    break
                }
            }
            // An address with no digits at all posts IdleState and returns before any network call
            // is made.
            if (!hasDigit) {
                connectionState.postValue(ConnectionState(false, InitializationApprover.State.IdleState))
                return
            }
            val api = RideInfoApi()
            authorizationApi = AuthorizationInteractorImpl()
            // The check order matters: the token is checked before settings are loaded, so a 401
            // stops the run before any settings request.
            api.checkApiToken(AuthConfig.getAuthTokenHash())
            settingsService.loadSettings(persistence.firmId, persistence.serviceIdPref)
            // The reload flag resets only after both the token check and the settings load
            // succeed, and a connected status is posted with a null state.
            tokenReloaded = false
            connectionState.postValue(ConnectionState(true, null))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancel from startInitApprove is not reported or
            // turned into a retry.
            throw e
        } catch (e: Exception) {
            // Every non-cancellation failure is reported before it is mapped to a state.
            ErrorReporter.impl.report(e)
            when {
                e is IncorrectAddressException -> {
                    // An incorrect address wipes all stored data, so the next run stops at the
                    // address check.
                    persistence.clearAll()
                    connectionState.postValue(ConnectionState(false, InitializationApprover.State.IdleState))
                }
                e is IOException -> {
                    // The retry is launched at once, with no delay, and replaces initJob so that a
                    // later startInitApprove cancels it.
                    initJob = scope.launch {
                        startInitApproveSuspend()
                    }
                }
                e is RequestException -> {
                    when (e.code) {
                        // Unauthorized responses lead to re-authorization; a second 401 right
                        // after a reload clears persistence.
                        401 -> changeAPITokenAndReload()
                        404 -> {
                            initJob = scope.launch {
                                startInitApproveSuspend()
                            }
                        }
                        else -> {
                            // All other HTTP codes publish an error state carrying the exception
                            // and the stored server IP and port.
                            connectionState.postValue(ConnectionState(false, InitializationApprover.State.ErrorState(e, InitializationApprover.State.ErrorState.ConnectionParams(persistence.serverIp, persistence.serverPort))))
                        }
                    }
                }
                else -> connectionState.postValue(ConnectionState(false, InitializationApprover.State.ErrorState(e, InitializationApprover.State.ErrorState.ConnectionParams(persistence.serverIp, persistence.serverPort))))
            }
        }
    }

    // Members for the start (the server address check, CheckForIpChangeAction)

    /** The published state under the name the address check posts to (the same live data). */
    val state: SingleEvent<ConnectionStatus>
        /**
         * JVM callers see this getter as getStateEvent; it returns the same object as
         * observeState.
         */
        @JvmName("getStateEvent") get() = connectionState

    /** After the firm's server address is checked, the check goes on with the token and settings. */
    fun continueInitialization() = startInitApprove()
}
