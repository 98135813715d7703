/*
 * Loads one page of the last rides on the IO dispatcher, maps each entry with Utils.toLastRideInfo
 * and pushes the results into the repository's loading, empty, items and error channels. Failures
 * are reported and turned into a localized error message chosen by the exception type.
 */
package unnamed

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telsanix.global_sev.R

class PaginationLoader(
private val repository: LastRidesPagingRepository, private val page: Int?) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            try {
                repository.loading.postValue(true)
                val rides = LastRidesClientImpl().getLastRides(page).map { Utils.toLastRideInfo(it) }
                // Empty is flagged only when page 0 returns no rides; an empty later page or a
                // null page never sets it.
                repository.empty.postValue(rides.isEmpty() && page == 0)
                // An empty page is not passed to items, so subscribers receive only non-empty
                // lists.
                if (rides.isNotEmpty()) {
                    repository.items.accept(rides)
                }
                repository.loading.postValue(false)
            } catch (e: Exception) {
                ErrorReporter.Holder.impl.report(e)
                e.printStackTrace()
                // Loading is reset on the failure path as well, before the error text is posted.
                repository.loading.postValue(false)
                repository.error.postValue(when {
                    // Connect and unknown-host failures count as no connection, and an
                    // InterruptedIOException (which includes socket timeouts) counts as no server
                    // response; anything else gets the generic text.
                    e is ConnectException || e is UnknownHostException -> repository.resources.getString(R.string.error_no_internet_connection)
                    e is InterruptedIOException -> repository.resources.getString(R.string.error_could_not_get_server_response)
                    else -> repository.resources.getString(R.string.error_got_unexpected_error)
                })
            }
        }
    }
}
