package unnamed

import io.reactivex.Observable

/**
 * The firm's settings for the chosen service (SettingsService2): loads them by firm and service,
 * applies them to Persistence and hands them to the observers once applied.
 */
interface SettingsService {
    fun observeSettings(): Observable<OrderSettings?>

    fun loadSettings(token: Int, accountId: Int)

    /** Loads the settings again (after the language changed); the same load as loadSettings. */
    fun reloadSettings(firmId: Int, serviceId: Int) = loadSettings(firmId, serviceId)

    /** The applied settings as MainViewModel holds them: observeSettings under its other name. */
    fun settings(): Observable<OrderSettings?> = observeSettings()

    /** The same, as the map's view model reads it. */
    val settings: Observable<OrderSettings?>
        get() = observeSettings()
}
