package unnamed

import com.google.gson.annotations.SerializedName

/** The server's answer to order/create: the new order's id and price. */
data class OrderCreateResult(
    @SerializedName("id") val id: Int?,
    @SerializedName("price") val price: Double?
)
