package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The call preference: initPreferences loads it, changeDisableCallPreference changes it on the
 * server; both keep it here, under their own names for the one value.
 */
class PreferencesInteractorImpl : PreferencesInteractor {
    override val scope = CoroutineScope(Dispatchers.IO)

    override var callPreference: Boolean = false

    override var disableCall: Boolean
        get() = callPreference
        set(value) {
            callPreference = value
        }

    override fun load(callback: (PreferencesState) -> Unit) {
        scope.launch { initPreferences(this@PreferencesInteractorImpl, callback) }
    }

    override fun changeDisableCalls(disableCalls: Boolean, callback: (PreferencesState) -> Unit) {
        scope.launch { changeDisableCallPreference(this@PreferencesInteractorImpl, disableCalls, callback) }
    }
}
