package unnamed

import com.google.gson.annotations.SerializedName

/** The user's own promo code, the one friends enter (promo/fetch_promo_code). */
data class PromoCodeInfo(
    @SerializedName("promo_code") val code: String
)
