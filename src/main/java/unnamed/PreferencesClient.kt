package unnamed

/** The user's call preference on the server (PreferencesClientImpl). */
interface PreferencesClient {
    suspend fun getCallPreference(): Boolean

    suspend fun setCallPreference(isPreferred: Boolean): Boolean
}
