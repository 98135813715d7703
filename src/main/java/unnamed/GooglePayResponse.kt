package unnamed

import com.google.gson.annotations.SerializedName

/** The Google Pay payment data (JSON) as far as the app reads it: the card's tokenization data. */
data class GooglePayResponse(
    @SerializedName("paymentMethodData") val paymentMethodData: PaymentMethodData
) {
    data class PaymentMethodData(
        @SerializedName("tokenizationData") val tokenizationData: TokenizationData
    )

    data class TokenizationData(
        @SerializedName("type") val type: String?,
        @SerializedName("token") val token: String
    )
}
