/*
 * Retrofit endpoints under drivers/, all POST, each wrapping its answer in ApiResponse: the two
 * fetches answer with lists of DriverItem and the rest with a Boolean. Methods with form fields
 * are @FormUrlEncoded; the field-less ones are not.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DriverManagementService {
    @POST("drivers/fetch_black_list")
    suspend fun fetchBlackList(): ApiResponse<List<DriverItem>>

    @FormUrlEncoded
    @POST("drivers/add_to_black_list")
    suspend fun addToBlackList(@Field("driver_phone") driverPhone: String, @Field("driver_name") driverName: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("drivers/add_to_black_list_by_order_id")
    suspend fun addToBlackListByOrderId(@Field("order_id") orderId: Int?, @Field("driver_phone") driverPhone: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("drivers/add_to_favorite_list")
    suspend fun addToFavoriteList(@Field("driver_phone") driverPhone: String, @Field("driver_name") driverName: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("drivers/add_to_favorite_list_by_order_id")
    suspend fun addToFavoriteListByOrderId(@Field("order_id") orderId: Int?, @Field("driver_name") driverName: String): ApiResponse<Boolean>

    @POST("drivers/clear_black_list")
    suspend fun clearBlackList(): ApiResponse<Boolean>

    @POST("drivers/clear_favorite_list")
    suspend fun clearFavoriteList(): ApiResponse<Boolean>

    @POST("drivers/fetch_favorite_list")
    suspend fun fetchFavoriteList(): ApiResponse<List<DriverItem>>

    /**
     * With a null driverId Retrofit sends the form with no field at all, as driver_id is its only
     * one.
     */
    @FormUrlEncoded
    @POST("drivers/remove_from_black_list")
    suspend fun removeFromBlackList(@Field("driver_id") driverId: Int?): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("drivers/remove_from_black_list_by_order_id")
    suspend fun removeFromBlackListByOrderId(@Field("order_id") orderId: Int?): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("drivers/remove_from_favorite_list")
    suspend fun removeFromFavoriteList(@Field("driver_id") driverId: Int?): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("drivers/remove_from_favorite_list_by_order_id")
    suspend fun removeFromFavoriteListByOrderId(@Field("order_id") orderId: Int?): ApiResponse<Boolean>
}
