package unnamed

/**
 * What the screens read about the chosen taxi service (the saved settings: Persistence, which the
 * code also calls AppConfig and SessionConstants, stands behind it).
 */
interface ServiceInfoProvider {
    /** The country chosen last in the service chooser, or "" (the chooser starts at its towns). */
    fun getTown(): String

    /** The town chosen last in the service chooser, or "" (the chooser starts at its firms). */
    fun getService(): String

    /** The chosen firm's server, "ip:port". */
    fun getBaseUrl(): String

    /** The country whose phone mask is taken when none is chosen yet. */
    fun getSelectedCountryName(): String

    /** The callback runs when the saved phone country is cleared. */
    fun addClearSelectionCallback(callback: () -> Unit)

    fun getDispatcherPhone(): String

    fun getCity(): String

    fun canChangeBonus(): Boolean

    val cancelReasons: List<String>

    fun driverAppLink(): String

    fun appName(): String
}
