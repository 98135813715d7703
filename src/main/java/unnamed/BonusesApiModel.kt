package unnamed

import com.google.gson.annotations.SerializedName

/** The client's bonuses as order/get/bonuses sends them: balance, held by orders, available (numbers as text). */
data class BonusesApiModel(
    @SerializedName("balance") val balance: String?,
    @SerializedName("hold") val hold: String?,
    @SerializedName("available") val available: String?
)
