package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The login calls (AuthorizationClientImpl). authorizeWithPass sends the phone and the password's
 * SHA-512 hex as "Authorization: Basic base64(phone:hash)"; both answer the new token as data.
 */
interface AuthorizationRetrofitService {
    @FormUrlEncoded
    @POST("auth/authorize_with_pass")
    suspend fun authorizeWithPass(
        @Header("Authorization") authorization: String,
        @Field("firm_id") firmId: String,
        @Field("tenant_id") tenantId: String,
        @Field("code") code: String
    ): ApiResponse<String>

    @FormUrlEncoded
    @POST("auth/login_via_other_firm")
    suspend fun loginViaOtherFirm(
        @Field("firm_id") firmId: Int,
        @Field("tenant_id") tenantId: Int,
        @Field("code") code: String
    ): ApiResponse<String>
}
