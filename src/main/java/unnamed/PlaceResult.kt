package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The server's OSM reverse-geocoding answer: the point and its address (OSM names: road,
 * house_number; the city is the place's name).
 */
class PlaceResult(
    @SerializedName("lat") val latitude: String?,
    @SerializedName("lon") val longitude: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("address") val address: Address?
) {
    class Address(
        @SerializedName("city") val name: String?,
        @SerializedName("road") val street: String?,
        @SerializedName("house_number") val house: String?
    )
}
