package unnamed

/**
 * InitPreferencesCoroutine.kt
 *
 * Loads the call preference into the interactor and reports the resulting state to the callback.
 */
suspend fun initPreferences(interactor: PreferencesInteractor, callback: (PreferencesState) -> Unit){
    try {
        val result = PreferencesClientImpl().getCallPreference()
        // update the preferences:

        interactor.callPreference = result
        // report the result:
        callback.invoke( PreferencesState(callMode = result, loading = false, error = false))
    }catch (e : Exception ){
        // The interactor keeps its previous call preference, which is reported with error set.
        callback.invoke( PreferencesState(callMode = interactor.callPreference, loading = false, error = true))
    }
}
