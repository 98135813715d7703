package unnamed

internal class UpdateFavoriteDriverStatusCoroutine(
    private val repository: LastRidesPagingRepository,
    private val favoriteDriverInfo: Order,
    private val isFavorite: Boolean
) {
    suspend fun invokeSuspend() {
        // Orders without an id are skipped and nothing is written.
        favoriteDriverInfo.id?.let {
            repository.dao.updateFavoriteDriverStatus(isFavorite, it)
        }
    }
}
