package unnamed

import androidx.paging.PagedList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads the rides from the server as the list runs out: the first page when the table is empty,
 * the next one when the last stored ride is shown.
 */
class LastRidesBoundaryCallback(private val repository: LastRidesPagingRepository) : PagedList.BoundaryCallback<Order2>() {
    private var nextPage = 0

    override fun onZeroItemsLoaded() {
        nextPage = 0
        loadNextPage()
    }

    override fun onItemAtEndLoaded(itemAtEnd: Order2) {
        loadNextPage()
    }

    private fun loadNextPage() {
        if (repository.loading.value == true) {
            return
        }
        val page = nextPage++
        GlobalScope.launch { PaginationLoader(repository, page).load() }
    }
}
