package unnamed

import com.google.gson.annotations.SerializedName

/** One piece of news in full (news/item): content is its HTML. */
data class NewsBody(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("text") val content: String?
)
