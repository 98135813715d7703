/*
 * Retrofit call that POSTs order/load_options and returns the loaded options inside ApiResponse.
 */
package unnamed

import retrofit2.http.POST

interface OptionsApi {
    @POST("order/load_options")
    suspend fun loadOptions(): ApiResponse<List<LoadedOption>>
}
