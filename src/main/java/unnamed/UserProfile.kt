package unnamed

import com.google.gson.annotations.SerializedName

/** The user's profile as the server keeps it (profile/fetch_user_profile_info). */
data class UserProfile(
    @SerializedName("phone") val phone: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?
)
