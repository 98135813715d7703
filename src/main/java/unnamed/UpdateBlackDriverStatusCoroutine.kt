/*
 * Writes a driver's black-list flag to the DAO of LastRidesPagingRepository when the coroutine
 * runs; the scope argument is ignored.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UpdateBlackDriverStatusCoroutine(
    private val repository: LastRidesPagingRepository,
    private val blackDriverInfo: Order2,
    private val isBlackDriver: Boolean
) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches it in (the continuation is not used). */
    constructor(
        repository: LastRidesPagingRepository,
        info: Order2,
        flag: Boolean,
        completion: Continuation<*>?
    ) : this(repository, info, flag)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // An order without an id writes nothing, and the given id identifies the row to update.
        blackDriverInfo.id?.let {
            repository.dao.updateBlackDriverStatus(isBlackDriver, it)
        }
    }
}
