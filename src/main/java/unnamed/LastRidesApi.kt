package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LastRidesApi {
    /** A null page is left out of the form. */
    @FormUrlEncoded
    @POST("history/get_last_rides")
    suspend fun getLastRides(@Field("page") page: Int?): ApiResponse<List<LastRideDto>>

    @FormUrlEncoded
    @POST("history/delete_last_ride")
    suspend fun deleteLastRide(@Field("ride_id") rideId: Int): ApiResponse<Boolean>
}
