/*
 * Holds the view model and the per-chat message lists, and starts the chain by running
 * MessagesLoader on the IO dispatcher.
 */
package unnamed

import android.util.SparseArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MessagesObserverCollector(val owner: ChatViewModel, val messages: SparseArray<List<ChatMessage>>) {

    suspend operator fun invoke(){
        return withContext(Dispatchers.IO) {
            MessagesLoader(this@MessagesObserverCollector).invoke()
        }
    }
}
