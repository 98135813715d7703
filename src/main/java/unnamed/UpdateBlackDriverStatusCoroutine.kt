package unnamed

internal class UpdateBlackDriverStatusCoroutine(
    private val repository: LastRidesPagingRepository,
    private val blackDriverInfo: Order,
    private val isBlackDriver: Boolean
) {

    suspend fun invokeSuspend() {
        // Orders without an id are skipped and nothing is written.
        blackDriverInfo.id?.let {
            repository.dao.updateBlackDriverStatus(isBlackDriver, it)
        }
    }
}
