/*
 * Retrofit declaration for loading a firm's settings, posting the firm and service ids as form
 * fields.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SettingsRetrofitService {
    /** Both ids as decimal text. */
    @FormUrlEncoded
    @POST("settings/load_settings")
    suspend fun loadSettings(@Field("firm_id") firmId: String, @Field("service_id") serviceId: String): ApiResponse<SettingsApiModel>
}
