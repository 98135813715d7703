/*
 * Retrofit POST without a body, returning the wrapped help topic list.
 */
package unnamed

import retrofit2.http.POST

interface HelpApi {
    @POST("help/get_problems_list")
    suspend fun getProblemsList(): ApiResponse<List<HelpProblemModel>>
}
