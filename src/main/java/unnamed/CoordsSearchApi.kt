package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Reverse geocoding on the server: addresses at a point, the first one saying if it is exact. */
interface CoordsSearchApi {
    @FormUrlEncoded
    @POST("search/search_by_coords")
    suspend fun searchByCoords(
        @Field("lat") lat: String,
        @Field("lon") lon: String,
        @Field("z") z: Boolean
    ): ApiResponse<List<CoordsSearchItem>>
}
