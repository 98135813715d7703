/*
 * Turns a request code into route coordinates, caches them and publishes them through a LiveData
 * the map observes. onItemsChanged launches a main-thread coroutine. That coroutine takes the
 * route from the SparseArray cache or fetches it, converts each pair into Coordinates and lets
 * ResourcesManager fix its ends against the given points. Codes kept in requestedCodes are never
 * fetched again and only publish an empty list. clearRoute sets the value directly on the caller's
 * thread.
 */
package unnamed

import android.util.SparseArray
import androidx.collection.ArraySet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telsanix.client.api.main.exceptions.RequestException

internal class MapRoutesServiceImpl : ItemsCallback {
    private val scope = CoroutineScope(Dispatchers.Main)
    private val routesByRequest = SparseArray<List<Coordinates>>()
    private val routes = MutableLiveData<List<Coordinates>>()
    /**
     * Holds codes that gave two points or fewer, or failed with subcode -5.
     */
    private val requestedCodes = ArraySet<Int>(2)

    override fun onItemsChanged(requestCode: Int, pointsList: List<RoutePoint>) {
        // For example, once code 7 has returned a two-point route, every later call with 7
        // publishes an empty list at once.
        if (requestCode in requestedCodes) {
            routes.value = emptyList()
            return
        }

        // The main dispatcher is needed because routes.value is set directly inside, and LiveData
        // only accepts that on the main thread.
        scope.launch {
            try {
                val route =
                    routesByRequest[requestCode] ?: MapRoutesClientImpl().fetchRouteById(
                        requestCode
                    ).map { Coordinates(it[0].toFloat(), it[1].toFloat()) }.run {
                        ResourcesManager.fixRouteEnds(this, pointsList)
                    }

                routesByRequest.append(requestCode, route)

                // A cached short route also lands here on later calls, but the code is then
                // already blocked at the check above.
                if (route.size <= 2) {
                    requestedCodes.add(requestCode)
                    routes.value = emptyList()
                    return@launch
                }
                // List equality skips re-publishing an identical route, so observers are not
                // notified twice.
                if (route != routes.value) routes.value = route

            } catch (e: Exception) {
                // Error code -5: this route is not requested again
                if (e is RequestException) if (e.subcode == -5) requestedCodes.add(requestCode)
                // Any failure clears the shown route, but only subcode -5 blocks the code.
                routes.value = emptyList()
            }
        }
    }

    fun clearRoute() {
        routes.value = emptyList()
    }

    fun getRoute(): LiveData<List<Coordinates>> = routes

    /** The route as the main screen's map observes it. */
    override fun observeItems(): LiveData<List<Coordinates>> = getRoute()

    /** clearRoute under the name the order creation calls; the created orders call it from IO, so the value is posted. */
    override fun clear() = routes.postValue(emptyList())

    private companion object
}
