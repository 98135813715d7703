package unnamed

import androidx.lifecycle.LiveData

/**
 * The drivers near the map's centre (ShowDriversInteractorImpl): the list to draw, the smallest
 * arrival time among them (-1 with none), and the errors of the requests.
 */
interface MapHandler {
    val drivers: LiveData<List<DriverInfo>>
    val minValue: LiveData<Int>
    val errors: LiveData<Exception>

    fun requestShowDrivers(x: Double, y: Double)

    fun setPaused(paused: Boolean)

    /** While a car is searched for an order, the drivers are refreshed on their own. */
    fun setSearchCarMode(enabled: Boolean)

    fun clear()
}
