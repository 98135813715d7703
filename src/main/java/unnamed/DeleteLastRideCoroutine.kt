/*
 * Suspending helper that deletes one ride through the repository's dao.
 */
package unnamed

suspend fun deleteLastRide(repository: LastRidesPagingRepository, ride: Order2) {
    repository.dao.delete(ride)
}
