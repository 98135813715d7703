/*
 * Retrofit endpoint: a bodiless POST returning the address history.
 */
package unnamed

import retrofit2.http.POST

interface AddressHistoryApi {
    @POST("address/get_address_history")
    suspend fun getAddressHistory(): ApiResponse<List<AddressDto>>
}
