package unnamed

import com.google.gson.annotations.SerializedName

/** An address found at a point (CoordsSearchApi); only the first one's isExact is read. */
data class CoordsSearchItem(
    @SerializedName("address_id") val addressId: Int?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("house") val house: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("p") val points: List<Double>?,
    @SerializedName("is_exact") val isExact: Boolean?
)
