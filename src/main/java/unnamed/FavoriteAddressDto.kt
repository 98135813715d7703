package unnamed

import com.google.gson.annotations.SerializedName

/** A favourite address as the server keeps it (favorite/fetch_favorite_addresses). */
data class FavoriteAddressDto(
    @SerializedName("address_id") val addressId: Int?,
    @SerializedName("city") val city: String?,
    @SerializedName("city_zone") val cityZone: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("street_type") val streetType: String?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("mahaleh") val mahaleh: String?,
    @SerializedName("name_place") val namePlace: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("private") val private: String?,
    @SerializedName("street_name") val streetName: String?
)
