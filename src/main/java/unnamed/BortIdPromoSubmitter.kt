/*
 * Sends the given bort id as the inviting driver's id on the IO dispatcher and reports the outcome
 * through the view model's loading flag and result live data. Each result is a pair of a message
 * and a success flag: the server's message or an error text with false, or an empty message with
 * true.
 */
package unnamed

import telsanix.client.api.main.exceptions.RequestException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.saveValue

class BortIdPromoSubmitter(
private val viewModel: WhoInvitedYouViewModel, private val bortId: String) {
    suspend fun submit() {
        try {
            viewModel.loading.postValue(true)
            val result = withContext(Dispatchers.IO) { AuthorizedClient().setInvitedDriverBortId(bortId) }
            viewModel.loading.postValue(false)
            val message = result.message
            // A non-null message wins over the code and is posted as a failure; when the message
            // is null and the code is anything other than 1, no result is posted.
            if (message != null) {
                viewModel.result.postValue(Pair(message, false))
            } else if (result.code == 1) {
                viewModel.result.postValue(Pair("", true))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops, but loading is reset first so the
            // indicator does not stay on.
            if (e is CancellationException) {
                viewModel.loading.postValue(false)
                throw e
            }
            // RequestException posts its message; other failures post a failure result too.
            if (e is RequestException) {
                viewModel.result.postValue(Pair(e.message ?: "", false))
                // Subcode -7: store the driver as disabled
                if (e.subcode == -7) {
                    viewModel.persistence.saveValue("disableDriver", true)
                    // The result was already posted above, so observers get the server's message
                    // even though the view model is closed right after the flag is saved.
                    viewModel.close()
                }
            } else {
                viewModel.result.postValue(Pair(viewModel.resourcesManager.getString(R.string.error_got_unexpected_error), false))
            }
            viewModel.loading.postValue(false)
        }
    }
}
