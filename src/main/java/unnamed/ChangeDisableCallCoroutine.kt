/*
 * Pushes the new disable-call value through a fresh PreferencesClientImpl and copies it into the
 * interactor only if that succeeds; it reports a PreferencesState either way, and after an
 * exception the interactor keeps its old value.
 */
package unnamed

suspend fun changeDisableCallPreference(interactor: PreferencesInteractor, notificationsState: Boolean, onResult: (PreferencesState) -> Unit) {
    try {
        PreferencesClientImpl().setCallPreference(notificationsState)
        interactor.disableCall = notificationsState
        onResult(PreferencesState(interactor.disableCall, false, false))
    } catch (ex: Exception) {
        onResult(PreferencesState(interactor.disableCall, false, true))
    }
}
