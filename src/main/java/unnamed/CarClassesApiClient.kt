/*
 * Fetches the car classes as raw API models through the authorized Retrofit client, asking with
 * both flags set to true.
 */
package unnamed

import retrofit2.HttpException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The firm's car classes with their icons and extra options, for CarClassesRepository. */
class CarClassesApiClient {
    interface Api {
        @FormUrlEncoded
        @POST("tariff/get_car_classes")
        suspend fun getCarClasses(
            @Field("for_customer") forCustomer: Boolean,
            @Field("on_address_update") onAddressUpdate: Boolean
        ): ApiResponse<List<CarClassApiModel>>
    }

    /**
     * A response without data gives an empty list, not null. HTTP failures are rethrown through
     * toRequestException, and other exceptions pass through unchanged.
     */
    suspend fun getCarClasses(): List<CarClassApiModel> =
        try {
            ApiClientFactory.create(Api::class.java, ApiClientFactory.AuthType.Authorized)
                .getCarClasses(forCustomer = true, onAddressUpdate = true).data ?: emptyList()
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
}
