package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The server's payment methods of the firm (PaymentsApi.fetchPaymentMethods): the method names
 * ("cash", "cashless", "beeline.kg", "pin_code", "google_pay", "bonuses") and the client's saved cards.
 */
data class PaymentMethods(
    @SerializedName("methods") val methods: List<String>?,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("is_card_add_available") val isCardAddAvailable: Boolean?,
        @SerializedName("items") val items: List<Card>?
    )

    /** A saved card: its token, kind ("visa", "mastercard", ...), masked number and "active" status. */
    data class Card(
        @SerializedName("token") val token: String?,
        @SerializedName("card_type") val cardType: String?,
        @SerializedName("masked_number") val maskedNumber: String?,
        @SerializedName("status") val status: String?
    )
}
