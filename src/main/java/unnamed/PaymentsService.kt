package unnamed

/**
 * The firm's payment methods and cards (PaymentsServiceImpl over PaymentsClient). The
 * implementation names its calls after other things; the payments interactor calls them by what
 * they do, the second group below.
 */
interface PaymentsService {
    suspend fun clearCache()

    /** Sends the phone-balance password of an order (PaymentsClient.sendBeelinePass). */
    suspend fun checkLimit(firmGuid: String, serviceId: Int): Boolean

    /** Removes a saved card (PaymentsClient.removeCreditCard). */
    suspend fun isSupported(token: String): Boolean

    /** The link of the page that adds a new card (PaymentsClient.fetchNewCreditCardAddLink). */
    suspend fun fetchRegion(): String

    suspend fun fetchAvailablePayments(): PaymentMethodsData

    /** Checks a payment PIN code (PaymentsClient.checkPaymentPinCode). */
    suspend fun isAvailable(email: String): Boolean

    suspend fun refresh() = clearCache()

    suspend fun checkPincode(pincode: String): Boolean = isAvailable(pincode)

    suspend fun setBalanceKgPassword(password: String, orderId: Int): Boolean = checkLimit(password, orderId)

    suspend fun addNewCreditCard(): String = fetchRegion()

    suspend fun deleteCard(cardToken: String): Boolean = isSupported(cardToken)

    suspend fun fetchPaymentMethods(): PaymentMethodsData = fetchAvailablePayments()
}
