package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * uid is the phone ("+" and digits), cid the firm id, wid the request's hash; the server makes a
 * one-time password for the phone and sends it by call or SMS.
 */
interface PasswordApi {
    @FormUrlEncoded
    @POST("password/request_call_password")
    suspend fun requestCallPassword(
        @Field("uid") uid: String,
        @Field("cid") cid: String,
        @Field("wid") wid: String,
        @Field("client") client: Boolean
    ): ApiResponse<PasswordRequestResponse>

    @FormUrlEncoded
    @POST("password/request_sms_password")
    suspend fun requestSmsPassword(
        @Field("uid") uid: String,
        @Field("cid") cid: String,
        @Field("wid") wid: String,
        @Field("client") client: Boolean
    ): ApiResponse<PasswordRequestResponse>
}
