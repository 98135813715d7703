/*
 * Reports invalid socket order JSON to the server debug call, sending the pair's raw data string
 * and ignoring any failure while reporting.
 */
package unnamed

class SocketOrderErrorLogger {

    suspend fun logError(bt: Pair<Throwable, String>) {
        try {
            AuthorizedClient().debug(
                "Invalid socket order JSON!",
                "Received data: ${bt.second}"
            )
        } catch (ignored: Exception) {
            // Failures while reporting are ignored.
        }
    }
}
