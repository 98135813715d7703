/*
 * Retrofit calls that read and set the call preference as a Boolean; setting sends it form-encoded
 * as the is_preferred field.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PreferencesApi {
    @POST("preferences/get_call_preference")
    suspend fun getCallPreference(): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("preferences/set_call_preference")
    suspend fun setCallPreference(@Field("is_preferred") isPreferred: Boolean): ApiResponse<Boolean>
}
