package unnamed

import com.google.gson.annotations.SerializedName

/** A line of the firm's news list (news/list). */
data class NewsItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("is_read") val isRead: Boolean = false
)
