/*
 * Supplies nearby drivers to the map. Both the service's pushed updates and on-demand fetches go
 * through postDrivers, which publishes the list and its lowest value. Fetches are cached by
 * position and selected car class ids. A timer started during construction empties that cache, and
 * clear sets the timer's cancelled flag. Fetch failures are posted to errors.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class ShowDriversInteractorImpl(
    private val service: ShowDriversService,
    private val optionsInteractor: ExposureTrackerView,
    private val carClassesInteractor: CarClassesInteractor,
) : MapHandler {
    override val drivers = MutableLiveData<List<DriverInfo>>()
    override val minValue = MutableLiveData<Int>()
    override val errors = SingleEvent<Exception>()

    /**
     * Doubles are compared with compareTo, so a NaN key matches another NaN and 0.0 differs from
     * -0.0; hashCode uses Double.hashCode, which agrees with that comparison.
     */
    class CacheKey(val x: Double, val y: Double, val opts: List<Int>) {
        override fun hashCode() =
            ((x.hashCode() * 31 + y.hashCode()) * 31) + opts.hashCode()

        override fun equals(other: Any?) =
            this === other || (other is CacheKey && x.compareTo(other.x) == 0 && y.compareTo(other.y) == 0 && opts == other.opts)

        override fun toString() =
            "CacheKey(x=$x, y=$y, opts=$opts)"
    }

    private val cache = ConcurrentHashMap<CacheKey, List<DriverInfo>>()
    private val scope = CoroutineScope(Dispatchers.IO)

    // Periodically empties the drivers cache until cancelled.
    private val cacheClearTimer = CreationDateTimer().also { timer ->
        timer.interval = 10.0
        timer.block = { cache.clear() }
        timer.dispatcher = Dispatchers.IO
        // The loop is started once, here, unless the timer is already cancelled; clear later sets
        // cancelled to true.
        if (!timer.cancelled) {
            timer.scope.launch { timer.runLoop() }
        }
    }

    private val driversListener: (List<DriverInfo>) -> Unit = { postDrivers(it) }

    init {
        service.subscribe(driversListener)
    }

    override fun setPaused(paused: Boolean) {
        service.setPaused(paused)
    }

    override fun setSearchCarMode(enabled: Boolean) {
        service.enableShowDriversSpam(enabled)
    }

    override fun requestShowDrivers(x: Double, y: Double) {
        val options = collectCarClassIds(carClassesInteractor, optionsInteractor)
        // With no car class selected, no request is made and nothing is posted.
        if (options.isEmpty()) {
            return
        }
        val entity = CacheKey(x, y, options.toList())
        // A cache hit posts on the caller's thread. A miss fetches on IO, and two misses for the
        // same key before the first fetch finishes each make their own request.
        cache[entity]?.let(::postDrivers) ?: scope.launch {
            try {
                val driversList = service.fetchDrivers(x, y, options)
                cache[entity] = driversList
                postDrivers(driversList)
            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }

    override fun clear() {
        cacheClearTimer.cancelled = true
    }

    private fun postDrivers(list: List<DriverInfo>) {
        // -1 marks an empty list and -2 stays when no driver has a value; for values null, 5, 3
        // the fold goes -2, then 5, then 3.
        val min = if (list.isEmpty()) -1 else list.fold(-2) { acc, current ->
            current.value?.let {
                if (acc == -2 || it < acc) it else acc
            } ?: acc
        }
        drivers.postValue(list)
        minValue.postValue(min)
    }
}
