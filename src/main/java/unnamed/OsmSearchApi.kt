/*
 * Retrofit call for the OSM search: a form-encoded POST to osm/search with coordinates and
 * language as text, answered with raw JSON.
 */
package unnamed

import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OsmSearchApi {
    @FormUrlEncoded
    @POST("osm/search")
    suspend fun search(
        @Field("lat") latitude: String,
        @Field("lon") longitude: String,
        @Field("language") language: String
    ): JsonObject
}
