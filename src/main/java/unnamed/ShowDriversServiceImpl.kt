/*
 * Polls for drivers near the last known coordinates and passes each result to every registered
 * callback. Coordinates and categories are stored only by fetchDrivers, so polling does nothing
 * until a fetch with nonzero latitude and longitude has happened.
 */
package unnamed

import java.util.ArrayList

class ShowDriversServiceImpl : ShowDriversService {

    private val observers = mutableListOf<(List<DriverInfo>) -> Unit>()
    private var spamJob: CreationDateTimer? = null
    private var categoryIds: List<Int> = emptyList()
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    override fun enableShowDriversSpam(enable: Boolean) {
        // Any earlier timer is marked cancelled before deciding whether to start a new one.
        spamJob?.cancelled = true
        if (enable) {
            spamJob = CreationDateTimer.schedule(
                targetDelayInSecond = 10.0,
                firstRun = true
            ) {
                observers.forEach {
                    try {
                        // A zero latitude or longitude counts as no position yet, and that tick is
                        // skipped.
                        if (latitude == 0.0 || longitude == 0.0) return@forEach
                        // Fetches once per callback on each tick. An exception is printed, and the
                        // remaining callbacks still run.
                        val result = fetchDrivers(latitude, longitude, categoryIds)
                        it(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    override fun addObserver(observer: (List<DriverInfo>) -> Unit) {
        observers.add(observer)
    }

    override suspend fun fetchDrivers(
        latitude: Double,
        longitude: Double,
        categoryIds: Collection<Int>
    ): List<DriverInfo> {
        // Copies the categories before storing them, so later changes to the caller's collection
        // do not affect polling.
        this.categoryIds = ArrayList(categoryIds)
        this.latitude = latitude
        this.longitude = longitude
        return DriversForShowClient().getDriversForShow(
            latitude.toString(),
            longitude.toString(),
            this.categoryIds.toString()
        )
    }
}
