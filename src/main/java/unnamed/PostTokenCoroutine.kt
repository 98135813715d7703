/*
 * Sends a token through TokenManager. If the send throws, the token is kept as pendingToken. For a
 * non-null token, a periodic retry task running TokenRetryCoroutine on IO with interval 10.0 is
 * set up and stored on the manager as retryTask.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

final class PostTokenCoroutine(
    private final val manager: TokenManager,
    private final val token: String?,
    private val attempts: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            manager.sendToken(token, attempts)
        } catch (e: Exception) {
            manager.pendingToken = token
            if (token != null) {
                val blockDispatcher = Dispatchers.IO
                val block = TokenRetryCoroutine(manager, token)
                val task = PeriodicTask(null)
                task.interval = 10.0
                task.block = block
                task.blockDispatcher = blockDispatcher
                // The task is launched only when not stopped, but it is stored on the manager
                // either way.
                if (!task.isStopped) {
                    task.scope.launch(block = PeriodicTaskCoroutine(task))
                }
                manager.retryTask = task
            }
        }
    }
}
