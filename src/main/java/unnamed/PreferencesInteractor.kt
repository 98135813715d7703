package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The client's call preference (PreferencesInteractorImpl): loads it (initPreferences) and changes
 * it (changeDisableCallPreference), reporting each result as a PreferencesState. callPreference
 * and disableCall are the one stored value under the names the two requests use.
 */
interface PreferencesInteractor {
    /** The requests run here; the preferences screen cancels it when it is cleared. */
    val scope: CoroutineScope

    var callPreference: Boolean

    var disableCall: Boolean

    fun load(callback: (PreferencesState) -> Unit)

    fun changeDisableCalls(disableCalls: Boolean, callback: (PreferencesState) -> Unit)
}
