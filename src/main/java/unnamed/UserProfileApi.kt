/*
 * Retrofit calls for the user's profile: one POST fetches it and two form-encoded POSTs send a new
 * name or email.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserProfileApi {
    @POST("profile/fetch_user_profile_info")
    suspend fun fetchUserProfileInfo(): ApiResponse<UserProfile>

    @FormUrlEncoded
    @POST("profile/update_user_name")
    suspend fun updateUserName(@Field("username") username: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("profile/update_user_email")
    suspend fun updateUserEmail(@Field("email") userEmail: String): ApiResponse<Boolean>
}
