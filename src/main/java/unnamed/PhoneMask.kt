package unnamed

import com.google.gson.annotations.SerializedName

/** A country's phone mask from the server: each 'd' of mask stands for a digit. */
data class PhoneMask(
    @SerializedName("name") val name: String,
    @SerializedName("image_id") val imageId: String,
    @SerializedName("mask") val mask: String
)
