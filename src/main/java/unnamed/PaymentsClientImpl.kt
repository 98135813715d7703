/*
 * Calls the payment endpoints of an authorized API client and returns each response's data field.
 * Every method follows one pattern: it builds a fresh client through ApiClientFactory, makes a
 * single call, and converts any HttpException into the exception from toRequestException, so
 * callers see one error type for HTTP failures.
 */
package unnamed

import retrofit2.HttpException
import unnamed.ApiClientFactory.AuthType

class PaymentsClientImpl : PaymentsClient {
    override suspend fun checkPaymentPinCode(code: String): Boolean {
        // Only HttpException is converted here; any other exception thrown by the call reaches the
        // caller unchanged.
        try {
            return ApiClientFactory
                .create(PaymentsApi::class.java, AuthType.Authorized)
                .checkPaymentPinCode(code)
                .data
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    override suspend fun fetchNewCreditCardAddLink(): String {
        try {
            return ApiClientFactory
                .create(PaymentsApi::class.java, AuthType.Authorized)
                .fetchNewCreditCardAddLink()
                .data
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    override suspend fun fetchPaymentMethods(): PaymentMethods {
        try {
            return ApiClientFactory
                .create(PaymentsApi::class.java, AuthType.Authorized)
                .fetchPaymentMethods()
                .data
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    override suspend fun removeCreditCard(cardId: String): Boolean {
        try {
            return ApiClientFactory
                .create(PaymentsApi::class.java, AuthType.Authorized)
                .removeCreditCard(cardId)
                .data
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    /**
     * The code travels as an Int, so leading zeros in a code typed by the user are not preserved.
     */
    override suspend fun sendBeelinePass(phoneNumber: String, code: Int): Boolean {
        try {
            return ApiClientFactory
                .create(PaymentsApi::class.java, AuthType.Authorized)
                .sendBeelinePass(phoneNumber, code)
                .data
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }
}
