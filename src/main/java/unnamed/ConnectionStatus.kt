package unnamed

/**
 * What the start check (ConnectionState) publishes: approved, or refused in the connection state
 * it was in.
 */
data class ConnectionStatus(
    @JvmField val approved: Boolean,
    @JvmField val state: ConnectionState.ConnectionStateBase?,
)
