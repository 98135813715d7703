package unnamed

import androidx.lifecycle.LiveData

/**
 * The start check (InitializationApproverImpl) as the start screen's view model drives it through
 * ConnectionState: start runs the check, stop clears its answer, the state is what it published.
 */
interface InitializationApprover : ConnectionState {
    fun resetState()

    fun startInitApprove()

    fun observeState(): LiveData<ConnectionStatus>

    override fun start() = startInitApprove()

    override fun stop() = resetState()

    override fun getState(): LiveData<ConnectionStatus> = observeState()

    /**
     * The states the check is refused in, under its names: idle (no saved login left: the start
     * screen offers the chooser), no connection, timeout, and an unexpected error with the server's
     * address.
     */
    object State {
        @JvmField
        val IdleState: ConnectionState.ConnectionStateBase = ConnectionState.ConnectionStateBase.ConnectedState.INSTANCE

        @JvmField
        val ConnectedState: ConnectionState.ConnectionStateBase = ConnectionState.ConnectionStateBase.DisconnectedState.INSTANCE

        @JvmField
        val DisconnectedState: ConnectionState.ConnectionStateBase = ConnectionState.ConnectionStateBase.ConnectingState.INSTANCE

        object ErrorState {
            operator fun invoke(error: Exception, params: ConnectionState.ConnectionStateBase.ErrorState.ConnectionParams) =
                ConnectionState.ConnectionStateBase.ErrorState(error, params)

            fun ConnectionParams(ip: String, port: String) = ConnectionState.ConnectionStateBase.ErrorState.ConnectionParams(ip, port)
        }
    }
}

/** What the start check publishes (InitializationApproverImpl builds it under this name). */
fun ConnectionState(approved: Boolean, state: ConnectionState.ConnectionStateBase?) = ConnectionStatus(approved, state)
