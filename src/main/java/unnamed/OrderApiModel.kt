package unnamed

import com.google.gson.annotations.SerializedName

/** A current order of the client as order/get/current lists it. */
data class OrderApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("points") val points: List<OrderPoint>?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("date_pre") val datePre: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("add_price") val addPrice: Double?,
    @SerializedName("bonus") val bonus: Double?,
    @SerializedName("driver") val driver: Driver?,
    /** Who takes the payment ("beeline.kg": the phone balance, confirmed by an SMS code). */
    @SerializedName("provider") val provider: String? = null
) {
    /** The driver once a car is found: id, name, phone, car and its board number. */
    data class Driver(
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("car") val car: String?,
        @SerializedName("bort") val bort: String?
    )
}
