/*
 * Loads firms near the stored coordinates through the interactor and groups them by service. It
 * stores that grouping as both the full set and the filtered set.
 */
package unnamed

class PassNearestContinuation(
    private val interactor: ServiceChooseInteractorImpl,
    private val location: Coords
) {

    suspend operator fun invoke() {
        interactor.loading.value = true
        try {
            val list = interactor.fetchNearestFirms(location.x, location.y)
            val grouped = interactor.groupByService(list)
            interactor.groupedFirms = grouped
            interactor.filteredGroupedFirms.value = grouped
            interactor.loading.value = false
        } catch (e: Exception) {
            // The loading flag is cleared on failure too, before the error kind is published.
            interactor.loading.value = false
            interactor.error.value = ErrorKind.fromException(e)
        }
    }
}
