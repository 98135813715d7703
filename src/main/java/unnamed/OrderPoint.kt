package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A route point as the order requests send it and the server lists it back: the address parts,
 * the firm's address or organisation id, the entrance and the coordinates (p: latitude,
 * longitude).
 */
data class OrderPoint(
    @Expose @SerializedName("city") val city: String?,
    @Expose @SerializedName("street") val street: String?,
    @Expose @SerializedName("house") val house: String?,
    @Expose @SerializedName("id_org") val orgId: Int?,
    @Expose @SerializedName("id_all") val allId: Int?,
    @Expose @SerializedName("entrance") val entrance: String?,
    @Expose @SerializedName("comment") val comment: String?,
    @Expose @SerializedName("p") val coordinates: List<Double>?
)
