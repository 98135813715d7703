/*
 * Retrofit declaration of the car classes request: both flags are posted form-encoded and the data
 * is read directly as CarClass items.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CarClassesApi {
    @FormUrlEncoded
    @POST("tariff/get_car_classes")
    suspend fun getCarClasses(
        @Field("for_customer") forCustomer: Boolean,
        @Field("on_address_update") onAddressUpdate: Boolean
    ): ApiResponse<List<CarClass>>
}
