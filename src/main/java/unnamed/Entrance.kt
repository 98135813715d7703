package unnamed

import com.google.gson.annotations.SerializedName

/** An entrance of the pick-up address, from the server's list or typed in (id ""). */
data class Entrance(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?
) {
    /** The entrance as the client typed or picked it (its name). */
    val text: String? get() = name
}
