/*
 * Returns at once when the collector has no messages; otherwise switches to the main dispatcher
 * and runs MessagesPublisher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MessagesLoader(val collector: MessagesObserverCollector) {

    suspend operator fun invoke() {
        if (collector.messages == null) {
            return
        }

        return withContext(Dispatchers.Main) {
            MessagesPublisher(this@MessagesLoader).invoke()
        }
    }
}
