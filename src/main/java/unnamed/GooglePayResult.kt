package unnamed

/** The answer to a Google Pay request: paid or not, and the payment data (JSON) when paid. */
class GooglePayResult(val success: Boolean, val paymentData: PaymentData?) {
    class PaymentData(val json: String?)
}
