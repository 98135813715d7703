/*
 * Checks an entered password on the IO dispatcher and reports the outcome to EnterPassViewModel.
 * Because it runs off the main thread, it updates the view model's LiveData with postValue.
 * Loading is cleared on both paths. A failure carries a Retry action holding the same password, so
 * the retry runs the same check again.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telsanix.global_sev.R

class HandlePasswordCoroutine(
    private val viewModel: EnterPassViewModel,
    private val password: String,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val result = viewModel.authorizationApi.checkAuthorization(password)
        when {
            // Only an explicit true counts as success; a null or false value falls through to the
            // error branch.
            result.value == true -> {
                viewModel.loading.postValue(false)
                viewModel.state.postValue(EnterPassViewModel.State.Success)
            }

            else -> {
                viewModel.loading.postValue(false)
                viewModel.state.postValue(
                    EnterPassViewModel.State.Error(
                        when (val error = result.error) {
                            is ErrorKind -> viewModel.resources.describe(error)
                            // A rejected password (HTTP 400 upstream) gets the authentication
                            // message, ErrorKind values get their own description, and anything
                            // else gets the generic text.
                            AuthorizationApi.AuthorizationError.AUTH_FAIL -> viewModel.resources.getString(R.string.error_authentication_error)
                            else -> viewModel.resources.getString(R.string.error_got_unexpected_error)
                        },
                        EnterPassViewModel.Action.Retry(password)
                    )
                )
            }
        }
    }
}
