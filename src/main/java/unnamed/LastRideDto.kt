package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A past ride as the server lists it (history/get_last_rides); Utils.toLastRideInfo makes the
 * row of the last_rides table from it.
 */
data class LastRideDto(
    @SerializedName("id") val id: Int,
    @SerializedName("date") val date: String?,
    @SerializedName("driver") val driver: Driver?,
    @SerializedName("length") val length: Double?,
    @SerializedName("payment") val payment: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("points") val points: List<AddressPoint>?,
    @SerializedName("stars") val stars: Int?,
    @SerializedName("rating_comment") val ratingComment: String?,
    @SerializedName("black") val black: Boolean?,
    @SerializedName("favorite") val favorite: Boolean?
) {
    /** The ride's driver and car. */
    data class Driver(
        @SerializedName("id") val id: Int?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("photo") val photo: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("car") val car: String?,
        @SerializedName("color") val color: String?,
        @SerializedName("bort") val plate: String?
    )
}
