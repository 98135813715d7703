/*
 * Gson models of a Google Pay PaymentDataRequest, serialised by the @SerializedName keys. By
 * default the request names API version 2.0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** A Google Pay payment request (API version 2): what is paid, to whom, and the cards taken. */
data class PaymentDataRequest(
    @SerializedName("transactionInfo") val transaction: TransactionInfo,
    @SerializedName("merchantInfo") val merchantInfo: MerchantInfo,
    @SerializedName("allowedPaymentMethods") val allowedPaymentMethods: List<PaymentMethodSpec>,
    @SerializedName("apiVersion") val apiVersion: Int = 2,
    @SerializedName("apiVersionMinor") val apiVersionMinor: Int = 0
)

/**
 * The total is kept as text, so its formatting is left to whoever builds it.
 */
data class TransactionInfo(
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("totalPriceStatus") val totalPriceStatus: String,
    @SerializedName("totalPrice") val totalPrice: String
)

data class MerchantInfo(
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("merchantName") val merchantName: String
)

/**
 * Each accepted method pairs card parameters with how its token is issued.
 */
data class PaymentMethodSpec(
    @SerializedName("type") val type: String,
    @SerializedName("parameters") val parameters: BaseCardPaymentMethodParameters,
    @SerializedName("tokenizationSpecification") val tokenizationSpecification: TokenizationSpec
)

data class TokenizationSpec(
    @SerializedName("type") val type: String,
    @SerializedName("parameters") val parameters: GatewayParameters
)

/**
 * Names the payment gateway and the merchant's id at that gateway.
 */
data class GatewayParameters(
    @SerializedName("gateway") val gateway: String,
    @SerializedName("gatewayMerchantId") val gatewayMerchantId: String
)

/**
 * Holds the card networks listed for Google Pay, kept in one shared list.
 */
object GooglePayConstants {
    /** The card networks a Google Pay payment may use. */
    @JvmField
    val allowedNetworks = listOf("MASTERCARD", "VISA")
}
