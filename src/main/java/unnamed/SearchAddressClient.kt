/*
 * Calls three address-search endpoints and turns their responses into RoutePoint lists. Each call
 * creates an authorized API client through ApiClientFactory, maps every response item through the
 * converter, skips items it maps to null, and rethrows HttpException as
 * ResourcesManager.toRequestException. The coordinate search also reports whether the first
 * response item is exact and answers status 500 with an empty result.
 */
package unnamed

import retrofit2.HttpException

class SearchAddressClient(private val converter: ApiConfig2.Converter) : ApiConfig2 {


    suspend fun fetchStreetHouses(street: String, query: String): List<RoutePoint> {
        return try {
            // A new API client is created on every call; this class keeps none.
            val result = ApiClientFactory.create(
                AddressSearchApi::class.java,
                ApiClientFactory.AuthType.Authorized,
            ).fetchStreetHouses(street, query)
            val response = result.data
            val list = ArrayList<RoutePoint>()
            val iterator = response.iterator()
            while (iterator.hasNext()) {
                // Street and query go to the converter with every item; skipped items make the
                // result shorter than the response.
                val toRoutePoint = converter.fromStreetHouse(iterator.next(), street, query)
                if (toRoutePoint != null) {
                    list.add(toRoutePoint)
                }
            }
            list
        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }

    suspend fun searchAddressByCoords(
        lat: String,
        lon: String,
        z: Boolean,
    ): Pair<List<RoutePoint>, Boolean> {
        return try {
            val result = ApiClientFactory.create(
                CoordsSearchApi::class.java,
                ApiClientFactory.AuthType.Authorized,
            ).searchByCoords(lat, lon, z)
            val response = result.data
            val list = ArrayList<RoutePoint>()
            val iterator = response.iterator()
            while (iterator.hasNext()) {
                val point = converter.fromCoordsItem(iterator.next())
                if (point != null) {
                    list.add(point)
                }
            }
            // Reads the first raw response item, not the first converted point, so the exact flag
            // can come from an item the converter dropped; on an empty response this is null.
            val firstItem = ResourcesManager.safeGet(response, 0)

            Pair(list, ResourcesManager.isTrue(firstItem?.isExact))

        } catch (e: HttpException) {
            // A server error means nothing was found rather than a failure
            if (e.code() != 500) {
                // Only status 500 is swallowed; any other code, such as 404, is converted and
                // thrown.
                throw ResourcesManager.toRequestException(e)
            }

            // Empty result with the exact flag false.
            Pair(emptyList<RoutePoint>(), false)
        }
    }

    suspend fun searchMultiOneRow(str: String, str2: String, d: Double, d2: Double): List<RoutePoint> {
        return try {
            val result = ApiClientFactory.create(
                AddressSearchApi::class.java,
                ApiClientFactory.AuthType.Authorized,
            ).searchMultiOneRow(str, str2, d, d2)
            val response = result.data
            val list = ArrayList<RoutePoint>()
            val iterator = response.iterator()
            while (iterator.hasNext()) {
                // Unlike fetchStreetHouses, no search context is passed to the converter, only the
                // item.
                val routePoint = converter.fromAddressItem(iterator.next())
                if (routePoint != null) {
                    list.add(routePoint)
                }
            }
            list
        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }

    companion object {
        /** A client with the server's converter. */
        fun search(): SearchAddressClient = SearchAddressClient(ApiConfig2.Default)
    }
}
