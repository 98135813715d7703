package unnamed

import com.google.gson.annotations.SerializedName

/** A friend who entered the user's promo code (promo/fetch_invited_friends_list). */
data class InvitedFriend(
    @SerializedName("phone") val phone: String?,
    @SerializedName("name") val name: String?
)
