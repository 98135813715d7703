package unnamed

/** Routes drawn on the map (MapRoutesClientImpl). */
interface MapRoutesClient {
    suspend fun fetchRouteById(routeId: Int?): List<List<Float>>

    suspend fun fetchRouteByPoints(routePoints: List<LatLngPoint>): RouteResponse?
}
