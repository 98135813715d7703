package unnamed

import kotlinx.coroutines.withContext

class NewsBodyOpenTask(private val orderId: Int) {

    suspend fun run() {
        withContext(mc2.b) {
            // Failures are only printed, so run never throws to its caller.
            try {
                val api = NewsBodyRepository()
                api.openNewsBody(orderId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
