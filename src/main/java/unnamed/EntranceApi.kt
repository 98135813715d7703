/*
 * Declares the POST request that returns the entrances inside an ApiResponse.
 */
package unnamed

import retrofit2.http.POST

interface EntranceApi {
    @POST("address/get_entrances")
    suspend fun getEntrances(): ApiResponse<List<Entrance>>
}
