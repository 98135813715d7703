/*
 * Turns each order update into a series of MapAction events that a subclass delivers through
 * postEvent. It remembers the last applied order, so the map is re-centred only when the pickup
 * point changes and the driver marker can tell a repeat update from a new order. When a preference
 * allows it, a route line from the driver to the pickup point is fetched on IO from a coroutine on
 * the main dispatcher. Each new request cancels the previous one. A fetched route is dropped if
 * the stored order no longer matches by the time it arrives. reset clears the remembered order and
 * hides the markers.
 */
package unnamed

import androidx.lifecycle.LiveData
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ResourcesManager.Companion.orZero
import unnamed.ResourcesManager.Companion.prefs

abstract class MainViewMapDelegate {
    private val scope = CoroutineScope(Dispatchers.Main)

    abstract val cameraPosition: LiveData<Pair<Coords, Float>>
    abstract val uiState: LiveData<MapState>
    var mapHandler: MapHandler? = null

    /**
     * Holds the order from the previous updateOrder call and is assigned only at the end of it, so
     * the comparisons made during the call see the old order.
     */
    private var currentOrder: Order? = null

    abstract fun bindMapView(viewRef: WeakReference<MapViewHolder>)

    fun reset() {
        // Clearing this makes the next updateOrder treat the pickup point as new, so it posts the
        // client marker and re-centres the map again.
        currentOrder = null
        postEvent(MapAction.ClientMarker(false, null))
        postEvent(MapAction.FirstPointMarker(false, null))
        postEvent(MapAction.CurrentDriverMarker(false, null, 0f, false))
    }

    protected abstract fun postEvent(mapAction: MapAction)

    fun updateOrder(order: Order) {

        mapHandler?.setSearchCarMode(order.status == OrderStatus.SEARCH_CAR)
        postEvent(MapAction.SetUserInteractionEnabled(true))
        // Driver icons stay visible only while searching with no drivers. For example, SEARCH_CAR
        // with driversCount null (treated as 0) keeps them, while SEARCH_CAR with 3 drivers hides
        // them.
        if (order.status != OrderStatus.SEARCH_CAR || order.driversCount.orZero() > 0) {
            postEvent(MapAction.ShowDriversIcons(false, null))
        }

        // Without coordinates for the first address point nothing more is posted and currentOrder
        // is left unchanged.
        val currentPoint = order.addressPoints.getOrNull(0)?.coordinates ?: return
        val isDriverOnSpot = order.status == OrderStatus.ON_THE_WAY || order.status == OrderStatus.ON_THE_SPOT
        // On the first call currentOrder is null, so null is compared with non-null coordinates
        // and the result is false; the marker and centring are therefore always posted for a newly
        // seen order.
        val equalCurrentPoint = currentOrder?.addressPoints?.get(0)?.coordinates == order.addressPoints[0].coordinates
        if (!equalCurrentPoint) {
            postEvent(
                MapAction.ClientMarker(order.status == OrderStatus.SEARCH_CAR, currentPoint)
            )
            order.addressPoints[0].coordinates?.let {
                postEvent(
                    MapAction.SetCenterOfMap(it, false, (order.status == OrderStatus.SEARCH_CAR))
                )
            }
        }

        // A driver-to-pickup line is requested only while searching and only when the driver's
        // start coordinates are known; otherwise any existing line is cleared.
        if (order.startCoords != null && order.status == OrderStatus.SEARCH_CAR) {
            showRouteToDriver(
                true,
                listOf(
                    LatLngPoint(order.startCoords.first, order.startCoords.second),
                    LatLngPoint(currentPoint.x, currentPoint.y),
                )
            )
        } else {
            showRouteToDriver(false, listOf())
        }

        // The client marker exists only during SEARCH_CAR, so for other statuses it is hidden even
        // if it was just posted above.
        if (order.status != OrderStatus.SEARCH_CAR) {
            postEvent(MapAction.ClientMarker(false, null))
        }

        postEvent(
            MapAction.FirstPointMarker(isDriverOnSpot, currentPoint)
        )

        // The driver marker is hidden while a search is still incomplete or while the order is a
        // pre-order.
        val isDriverSleeps = (order.status == OrderStatus.SEARCH_CAR && !order.isCompleted) || order.status == OrderStatus.PRE_ORDER

        if (order.startCoords != null) {
            val driverCoordinates = Coords(order.startCoords.first, order.startCoords.second)
            val clientCoordinates = order.addressPoints[order.addressPoints.lastIndex].coordinates
            // The last argument is true when the same order id is being updated again, as opposed
            // to a different order replacing the previous one.
            postEvent(
                MapAction.CurrentDriverMarker(
                    !isDriverSleeps,
                    driverCoordinates,
                    order.driverDegrees,
                    currentOrder?.id == order.id
                )
            )
            when(order.status) {
                OrderStatus.ON_THE_WAY, OrderStatus.ON_THE_SPOT -> {
                    val list = mutableListOf(currentPoint, driverCoordinates)
                    if (order.endCoords != null) {
                        list.add(
                            Coords(order.endCoords.first, order.endCoords.second)
                        )
                    }
                    // When the end point is included, the left and right insets grow from 50 to
                    // 75.
                    postEvent(
                        MapAction.Bounds(list, EdgeInsets(
                            top = 50,
                            left = if (order.endCoords == null) 50 else 75,
                            bottom = 50,
                            right = if (order.endCoords == null) 50 else 75
                        ))
                    )
                }
                // While the ride is running, the camera frames the driver and the last address
                // point rather than the pickup point.
                OrderStatus.RUNNING -> {
                    if (clientCoordinates != null) {
                        postEvent(
                            MapAction.Bounds(
                                listOf(driverCoordinates, clientCoordinates),
                                EdgeInsets(50, 50, 50, 50)
                            )
                        )
                    }
                }
                else -> Unit
            }
        }

        val endCoordinates = order.endCoords
        if (order.status == OrderStatus.ON_THE_WAY && endCoordinates != null) {
            postEvent(MapAction.DriverTarget(true, Coords(endCoordinates.first, endCoordinates.second)))
        } else {
            postEvent(MapAction.DriverTarget(false, null))
        }

        // Routes are drawn only while the ride is running; every other status clears them.
        if (order.status != OrderStatus.RUNNING) {
            postEvent(
                MapAction.DrawRoute(false, null, null, null)
            )
        }

        currentOrder = order
    }

    /**
     * Holds only the most recent route fetch, so an older result cannot draw over a newer one.
     */
    private var routeJob: Job? = null

    fun showRouteToDriver(isNeedToShow: Boolean, points: List<LatLngPoint>) {
        // When the preference is off or absent, the method returns before cancelling or clearing
        // anything.
        if (!Persistence.instance.prefs.getBoolean("showRouteToDriverInSearchCar", false))
            return

        // The old fetch is cancelled and the line cleared before a new fetch starts, so a route
        // for a previous request never stays on screen.
        routeJob?.cancel()
        postEvent(MapAction.DrawLine(null))

        if (!isNeedToShow) return

        routeJob = scope.launch {
            val route = try {
                withContext(Dispatchers.IO) {
                    // Both takeIf checks run after the fetch returns, against whatever order is
                    // stored at that moment rather than the one the points came from.
                    MapRoutesClientImpl().fetchRouteByPoints(points)
                        .takeIf { currentOrder?.startCoords != null } // не отображать, если у заказа нет координат водителя
                        ?.takeIf { currentOrder?.status == OrderStatus.SEARCH_CAR } // не отображать, если вышли из SEARCH_CAR
                }
            } catch (e: Exception) {
                // Any failure, including a network error, simply leaves the line cleared.
                null
            }
            if (route != null) {
                // The first two values of each route point become the x and y of a Coords.
                postEvent(
                    MapAction.DrawLine(route.points().map { Coords(it[0].toDouble(), it[1].toDouble()) })
                )
            }
        }
    }
}
