package unnamed

import androidx.lifecycle.LiveData

/**
 * The drivers near the map's centre (ShowDriversInteractorImpl): the list to draw, the smallest
 * arrival time among them (-1 with none), and the errors of the requests.
 */
interface MapHandler : DriversInteractor {
    val drivers: LiveData<List<DriverInfo>>
    val minValue: LiveData<Int>
    val errors: LiveData<Exception>

    fun requestShowDrivers(x: Double, y: Double)

    fun setPaused(paused: Boolean)

    /** While a car is searched for an order, the drivers are refreshed on their own. */
    fun setSearchCarMode(enabled: Boolean)

    fun clear()

    override fun drivers(): LiveData<List<DriverInfo>> = drivers

    /** The smallest arrival time among the drivers. */
    override fun driversCount(): LiveData<Int> = minValue

    override fun errors(): LiveData<Exception> = errors

    override fun showDrivers(x: Double, y: Double) = requestShowDrivers(x, y)

    // Members for the main screen
    /** setSearchCarMode under the name the main screen calls it (AuthorizedStateObserver). */
    fun setShowDrivers(show: Boolean) = setSearchCarMode(show)
}
