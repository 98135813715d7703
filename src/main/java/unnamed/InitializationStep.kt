package unnamed

/**
 * The start check's refused states under the names the server address check (CheckForIpChangeAction)
 * posts them by: the same values as InitializationApprover.State.
 */
object InitializationStep {
    object Error {
        @JvmField
        val IdleState: ConnectionState.ConnectionStateBase = InitializationApprover.State.IdleState

        @JvmField
        val ConnectedState: ConnectionState.ConnectionStateBase = InitializationApprover.State.ConnectedState

        @JvmField
        val DisconnectedState: ConnectionState.ConnectionStateBase = InitializationApprover.State.DisconnectedState
    }
}
