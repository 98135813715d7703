/*
 * Sends a friend promocode on the IO dispatcher and reports the outcome through the view model's
 * loading and result values. A server error text is posted as a failed result. Status 1 stores
 * disableDriver and posts success, and any other status posts nothing.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.saveValue

class SetFriendPromocodeAction(
    private val viewModel: WhoInvitedYouViewModel,
    private val promocode: String
) {
    suspend operator fun invoke() {
        try {
            viewModel.loading.postValue(true)
            withContext(Dispatchers.IO) {
                AuthorizedClient().setFriendPromocode(promocode)
            }.run {
                viewModel.loading.postValue(false)
                val errorText = error
                // The error text takes precedence over status, so a reply carrying both is treated
                // as a failure.
                if (errorText != null) {
                    viewModel.result.postValue(Pair(errorText, false))
                } else if (status == 1) {
                    viewModel.persistence.saveValue("disableDriver", value = true)
                    viewModel.result.postValue(Pair("", true))
                }
            }
        } catch (e: Exception) {
            // loading is cleared before the cancellation check, so a cancelled call also resets
            // it.
            viewModel.loading.postValue(false)
            if (e is CancellationException) throw e
            // Other failures post the localized promocode_error string paired with false.
            viewModel.result.postValue(
                Pair(
                    viewModel.resourcesManager.getString(R.string.promocode_error),
                    false
                )
            )
        }
    }
}
