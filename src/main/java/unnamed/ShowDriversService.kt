package unnamed

/**
 * The drivers near a point from the server (ShowDriversServiceImpl): asked once, or every 10 s for
 * the last point while the periodic refresh is on; its subscribers get each list.
 */
interface ShowDriversService {
    suspend fun fetchDrivers(latitude: Double, longitude: Double, categoryIds: Collection<Int>): List<DriverInfo>

    fun addObserver(observer: (List<DriverInfo>) -> Unit)

    /** The periodic refresh of the last point's drivers. */
    fun enableShowDriversSpam(enable: Boolean)

    fun subscribe(observer: (List<DriverInfo>) -> Unit) = addObserver(observer)

    /** Paused, the periodic refresh stops (the search-car mode starts it again). */
    fun setPaused(paused: Boolean) {
        if (paused) enableShowDriversSpam(false)
    }
}
