/*
 * Calls NewsBodyRepository.openNewsBody for one order on the IO dispatcher, and prints and
 * swallows any Exception so the caller sees no failure.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class NewsBodyOpenTask(private val orderId: Int) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                val api = NewsBodyRepository()
                api.openNewsBody(orderId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
