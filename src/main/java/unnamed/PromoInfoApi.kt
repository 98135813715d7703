/*
 * Retrofit endpoints of the promo service, each a suspend POST whose result comes wrapped in an
 * ApiResponse; user ids and codes go as form fields.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PromoInfoApi {
    @FormUrlEncoded
    @POST("promo/fetch_invited_friends_list")
    suspend fun fetchInvitedFriendsList(@Field("user_uid") userUid: String): ApiResponse<List<InvitedFriend>>

    @POST("promo/fetch_promo_actions")
    suspend fun fetchPromoActions(): ApiResponse<List<PromocodeInfo>>

    @FormUrlEncoded
    @POST("promo/fetch_promo_code")
    suspend fun fetchPromoCode(@Field("user_uid") userUid: Int?): ApiResponse<PromoCodeInfo>

    @FormUrlEncoded
    @POST("promo/update_promo_code")
    suspend fun updatePromoCode(@Field("user_uid") userUid: String, @Field("promo_code") promoCode: String): ApiResponse<Boolean>
}
