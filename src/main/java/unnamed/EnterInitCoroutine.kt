/*
 * Runs the entry screen's startup: an incoming link goes to the deep-link handler, then settings
 * load on the IO dispatcher, then one of three paths is chosen from stored values. Missing
 * registration data starts registration. Otherwise, an empty service in the profile store switches
 * the screen to profile input. If neither applies, authorization runs on IO.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

final class EnterInitCoroutine(
    private final val viewModel: EnterViewModel,
    private final val uri: Uri?
) : suspend (CoroutineScope) -> Unit {

    /** The form EnterActivity launches it in (the continuation is not used). */
    constructor(viewModel: EnterViewModel, uri: Uri?, completion: Continuation<*>?) : this(viewModel, uri)

    override suspend fun invoke(scope: CoroutineScope) {
        if (uri != null) {
            viewModel.deepLinkHandler.handle(uri)
        }
        // The load completes before any of the stored-value checks below are read.
        withContext(Dispatchers.IO) {
            viewModel.settingsRepository.load()
        }

        val prefs = Persistence.instance
        // registration is needed as soon as one of the stored values is missing
        if (prefs.getPhone().isEmpty() || prefs.getToken().isEmpty()
            || prefs.getServerIp().isEmpty() || prefs.getServerPort().isEmpty()
            || prefs.getServerNamePref().isEmpty()
        ) {
            viewModel.startRegistration()
        } else if (viewModel.profileStore.getService().isEmpty()) {
            viewModel.screenState.value = EnterViewModel.Screen.ProfileInput
        } else {
            withContext(Dispatchers.IO) {
                viewModel.authorize()
            }
        }
    }
}
