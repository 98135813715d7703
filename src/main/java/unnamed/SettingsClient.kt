package unnamed

/** The firm's settings (SettingsClientImpl). */
interface SettingsClient {
    suspend fun loadSettings(price: Int, tariffType: Int): SettingsApiModel
}
