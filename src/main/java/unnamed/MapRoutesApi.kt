/*
 * Retrofit calls for routes, sent as form fields: one asks for a route by its id, the other by
 * lists of points, and each answer comes wrapped in ApiResponse.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MapRoutesApi {
    @FormUrlEncoded
    @POST("route/get_route")
    suspend fun getRoute(@Field("route_id") routeId: Int?): ApiResponse<List<List<Float>>>

    /** Both lists as text, e.g. "[55.75, 55.76]". */
    @FormUrlEncoded
    @POST("route/get_route_by_points")
    suspend fun getRouteByPoints(@Field("lat") latitude: String, @Field("lon") longitude: String): ApiResponse<RouteResponse?>
}
