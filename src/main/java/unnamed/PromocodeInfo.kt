package unnamed

import com.google.gson.annotations.SerializedName

/** A promo action of the firm (promo/fetch_promo_actions). */
data class PromocodeInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?
) {
    /** What a friend invited with this action gets: the action's text (the invite message). */
    val descForFriend: String?
        get() = text
}
