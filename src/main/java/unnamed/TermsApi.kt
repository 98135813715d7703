package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TermsApi {
    /** The terms (an HTML page) as data. */
    @FormUrlEncoded
    @POST("terms/get_terms_of_service")
    suspend fun getTermsOfService(@Field("service_id") serviceId: String): ApiResponse<String>
}
