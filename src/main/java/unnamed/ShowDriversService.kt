package unnamed

/**
 * The drivers shown on the map near a point (ShowDriversServiceImpl): fetched on request and,
 * while the periodic refresh is on, again every ten seconds for the observers.
 */
interface ShowDriversService {
    fun enableShowDriversSpam(enable: Boolean)

    fun addObserver(observer: (List<DriverInfo>) -> Unit)

    suspend fun fetchDrivers(latitude: Double, longitude: Double, categoryIds: Collection<Int>): List<DriverInfo>

    /** ShowDriversInteractorImpl's name for addObserver. */
    fun subscribe(observer: (List<DriverInfo>) -> Unit) = addObserver(observer)

    /** Paused, the periodic refresh stops; resumed, it starts again. */
    fun setPaused(paused: Boolean) = enableShowDriversSpam(!paused)
}
