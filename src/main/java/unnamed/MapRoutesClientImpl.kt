/*
 * Fetches map routes through an authorized MapRoutesApi client, either by route id or by a list of
 * points, and turns HTTP errors into the app's request exception.
 */
package unnamed

import retrofit2.HttpException

internal class MapRoutesClientImpl : MapRoutesClient {
    override suspend fun fetchRouteById(routeId: Int?): List<List<Float>> {
        try {
            return ApiClientFactory.create(MapRoutesApi::class.java, ApiClientFactory.AuthType.Authorized).getRoute(routeId).data
        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }

    override suspend fun fetchRouteByPoints(routePoints: List<LatLngPoint>): RouteResponse? {
        try {
            // Coordinates are split into two parallel lists that keep the order of the points.
            val latitude = ArrayList<Double?>()
            val longitude = ArrayList<Double?>()

            for (point in routePoints) {
                latitude.add(point.latitude)
                longitude.add(point.longitude)
            }

            // ArrayList.toString gives a bracketed list such as "[55.7, 55.8]", and a null
            // coordinate prints as "null".
            return ApiClientFactory.create(MapRoutesApi::class.java, ApiClientFactory.AuthType.Authorized).getRouteByPoints(latitude.toString(), longitude.toString()).data
        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }
}
