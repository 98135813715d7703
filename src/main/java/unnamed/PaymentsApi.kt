/*
 * Retrofit declarations of the payment endpoints: each call posts to its path and returns an
 * ApiResponse wrapper around its result, which is a Boolean, a link string or PaymentMethods.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PaymentsApi {
    /**
     * Calls with parameters are form-encoded, with each argument sent as its named field; the
     * calls without parameters carry no fields.
     */
    @FormUrlEncoded
    @POST("payment/check_payment_pin_code")
    suspend fun checkPaymentPinCode(@Field("code") code: String): ApiResponse<Boolean>

    @POST("payment/fetch_new_credit_card_add_link")
    suspend fun fetchNewCreditCardAddLink(): ApiResponse<String>

    @POST("payment/fetch_payment_methods")
    suspend fun fetchPaymentMethods(): ApiResponse<PaymentMethods>

    @FormUrlEncoded
    @POST("payment/remove_credit_card")
    suspend fun removeCreditCard(@Field("card_id") cardId: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("payment/send_beeline_pass")
    suspend fun sendBeelinePass(@Field("phone_number") phoneNumber: String, @Field("code") code: Int): ApiResponse<Boolean>
}
