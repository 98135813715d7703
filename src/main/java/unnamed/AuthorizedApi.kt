/*
 * Form-encoded POST calls of a signed-in client, each suspending and returning the server's
 * ApiResponse wrapper. The interface sets no Authorization header itself; ApiClientFactory's
 * Authorized client adds the saved Bearer token to every request it sends.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthorizedApi {
    @FormUrlEncoded
    @POST("client/set_device_info")
    suspend fun setDeviceInfo(@Field("device_info") deviceInfo: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("client/set_friend_promocode")
    suspend fun setFriendPromocode(@Field("promocode") promocode: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("client/set_invited_driver_bort_id")
    suspend fun setInvitedDriverBortId(@Field("bort_number") bortNumber: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("client/set_banner_read")
    suspend fun setBannerRead(@Field("banner_id") bannerId: Int): ApiResponse<Boolean>

    /**
     * firm_id is taken as a String and service_id as an Int; both end up as text fields of the
     * same form body.
     */
    @FormUrlEncoded
    @POST("client/activate_firebase_pushes")
    suspend fun activateFirebasePushes(
        @Field("firm_id") firmId: String,
        @Field("service_id") serviceId: Int
    ): ApiResponse<Boolean>

    /** 401 when the saved token is no longer valid (InitializationApproverImpl's token check). */
    @FormUrlEncoded
    @POST("client/check_api_token")
    suspend fun checkApiToken(@Field("hash") hash: String): ApiResponse<Boolean>

    /**
     * The answer's data type is Any, so Gson reads whatever shape the server returns without a
     * fixed class.
     */
    @FormUrlEncoded
    @POST("client/debug")
    suspend fun debug(@Field("data") data: String, @Field("stage") stage: String): ApiResponse<Any>
}
