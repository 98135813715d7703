/*
 * One form POST to drivers/get_drivers_for_show; lat, lon and car class go as nullable strings,
 * and Retrofit leaves null ones out.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DriversForShowService {
    @FormUrlEncoded
    @POST("drivers/get_drivers_for_show")
    suspend fun getDriversForShow(
        @Field("lat") lat: String?,
        @Field("lon") lon: String?,
        @Field("car_class") carClass: String?
    ): ApiResponse<List<DriverForShowApi>>
}
