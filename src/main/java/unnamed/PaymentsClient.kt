/*
 * Suspending payment calls that mirror the PaymentsApi calls one for one, with the same
 * parameters, returning the bare result types instead of ApiResponse.
 */
package unnamed

/** Payment methods and cards (PaymentsClientImpl). */
interface PaymentsClient {
    suspend fun checkPaymentPinCode(code: String): Boolean

    suspend fun fetchNewCreditCardAddLink(): String

    suspend fun fetchPaymentMethods(): PaymentMethods

    suspend fun removeCreditCard(cardId: String): Boolean

    suspend fun sendBeelinePass(phoneNumber: String, code: Int): Boolean
}
