package unnamed

import androidx.lifecycle.LiveData

/**
 * The drivers near the map's centre as the map's view model (LocationDependViewModel) reads them;
 * MapHandler under its names.
 */
interface DriversInteractor {
    fun drivers(): LiveData<List<DriverInfo>>

    fun driversCount(): LiveData<Int>

    fun errors(): LiveData<Exception>

    fun showDrivers(x: Double, y: Double)
}
