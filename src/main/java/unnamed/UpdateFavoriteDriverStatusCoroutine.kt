/*
 * Writes a driver's favorite flag to the DAO of LastRidesPagingRepository when the coroutine runs;
 * the scope argument is ignored.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UpdateFavoriteDriverStatusCoroutine(
    private val repository: LastRidesPagingRepository,
    private val favoriteDriverInfo: Order2,
    private val isFavorite: Boolean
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
        // An order with a null id is skipped, so no row changes.
        favoriteDriverInfo.id?.let {
            repository.dao.updateFavoriteDriverStatus(isFavorite, it)
        }
    }
}
