package unnamed

import com.google.gson.annotations.SerializedName

/** The client's bonus history as order/get/bonus_history sends it: the total (as text) and the movements. */
data class BonusHistoryApiModel(
    @SerializedName("total") val total: String?,
    @SerializedName("items") val items: List<BonusHistoryItemApiModel>?
)
