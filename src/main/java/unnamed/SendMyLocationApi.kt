/*
 * Retrofit declarations for sharing the device location during an order. Both calls post form
 * fields and get back a boolean wrapped in ApiResponse.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SendMyLocationApi {
    @FormUrlEncoded
    @POST("order/send_location")
    suspend fun sendLocation(
        @Field("order_id") orderId: Int,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double
    ): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("order/stop_sharing_location")
    suspend fun stopSharingLocation(@Field("order_id") orderId: Int): ApiResponse<Boolean>
}
