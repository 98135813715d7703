package unnamed

import com.google.gson.annotations.SerializedName

/** A driver of the user's favourite or black list (drivers/fetch_*_list). */
data class DriverItem(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("car") val car: String?,
    @SerializedName("bort") val bort: String?,
    /** A hidden driver is not shown in the lists. */
    @SerializedName("is_hidden") val isHidden: Boolean = false
)

/** The driver management code names the list item Driver. */
typealias Driver = DriverItem
