package unnamed

/**
 * The payment fields the chosen method puts on the order (CurrentOrderViewModel's
 * handleMethodSelection maps them onto OrderData's cardToken, selectedPaymentMethodType, cashless
 * and pinCode).
 */
data class PaymentInfo(
    val type: String,
    val cardToken: String,
    val cashless: Boolean,
    val cardId: String
)
