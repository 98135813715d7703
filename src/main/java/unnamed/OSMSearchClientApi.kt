package unnamed

import com.google.gson.JsonObject

/** Reverse geocoding through the server's OSM search (OSMSearchClientImpl). */
interface OSMSearchClient {
    suspend fun search(latitude: Double, longitude: Double): RoutePoint

    /** Turns the server's OSM answer into a route point. */
    interface OsmSearchResultMapper {
        fun mapOsmSearchResult(result: JsonObject): RoutePoint
    }
}
