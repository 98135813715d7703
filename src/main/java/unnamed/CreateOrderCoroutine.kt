/*
 * Creates the current order, or starts a Google Pay payment request, and reports the outcome
 * through viewModel.orderCreateState. invokeSuspend switches to Dispatchers.Main and first
 * requires a chosen payment method. A selected GooglePay method with a non-null googlePayService
 * leads to a PaymentDataRequest built from the route price and stored gateway preferences. Every
 * other case copies the current order, clears route state and calls
 * createdOrdersInteractor.createOrder, whose callback posts the final state. Exceptions inside the
 * Main block become a generic error state, and anything escaping withContext goes to the view
 * model's handleOrderCreateError.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.doubleOrZero

/** Корутина создания заказа. */
internal class CreateOrderCoroutine(
    private val viewModel: CurrentOrderViewModel
) {

    /**
     * The whole body runs on the main thread because it writes orderCreateState.value and calls
     * view model services directly.
     */
    suspend fun invokeSuspend() {
        try {
            withContext(Dispatchers.Main) {
                try {
                    // Without a chosen payment method, the state gets the not-selected message and
                    // the return leaves withContext, so no payment request or order is made.
                    if (!viewModel.paymentMethodChosen) {
                        viewModel.orderCreateState.value =
                            OrderCreateState(
                                false,
                                isLoading = false,
                                0,
                                viewModel.resManager.getString(R.string.error_payment_not_selected)
                            )
                        return@withContext
                    }

                    val payMethod = viewModel.paymentsInteractor.selectedPaymentLive.value
                    // A GooglePay selection with a null googlePayService does not stop here; it
                    // falls through to the ordinary order creation below.
                    if (payMethod is PaymentMethod.GooglePay && viewModel.googlePayService != null) {
                        // Оплата Google Pay
                        val currency =
                            viewModel.prefManager.getString("currency_new") ?: ""
                        val cost = viewModel.routeState.value?.price
                        // The nullable price is the receiver of doubleOrZero, and the resulting
                        // number is sent as text, so a value of 12.5 becomes "12.5".
                        val amount = cost.doubleOrZero().toString()
                        val transaction = TransactionInfo(
                            currencyCode = currency,
                            totalPriceStatus = "ESTIMATED",
                            totalPrice = amount
                        )
                        val callbackId = "YOUR_GOOGLE_PAY_MERCHANT_ID"
                        val merchantName = "Example Rides"
                        val merchantInfo = MerchantInfo(callbackId, merchantName)
                        val gatewayGpay = viewModel.prefManager.getGpayGateway()
                        val gatewayMerchantId = viewModel.prefManager.getGpayMerchant()

                        val defaultEmptySet = emptySet<String>()
                        // A missing token source set falls back to the empty set, which gives the
                        // card parameters an empty list of token sources.
                        val tokenSources = viewModel.prefManager.prefs.getStringSet(
                            "gpay_token_sources",
                            defaultEmptySet
                        ) ?: defaultEmptySet

                        val jsonCardParameters = BaseCardPaymentMethodParameters(
                            tokenSources.toList(),
                            GooglePayConstants.allowedNetworks
                        )
                        val gatewaySpec = GatewayParameters(
                            gateway = gatewayGpay,
                            gatewayMerchantId = gatewayMerchantId
                        )
                        val baseSpec = TokenizationSpec("PAYMENT_GATEWAY", gatewaySpec)
                        val allowedPayments = listOf(
                            PaymentMethodSpec("CARD", jsonCardParameters, baseSpec)
                        )

                        val request = PaymentDataRequest(
                            transaction = transaction,
                            merchantInfo = merchantInfo,
                            allowedPaymentMethods = allowedPayments,
                        )

                        // This branch neither creates the order nor changes orderCreateState; what
                        // follows the request is up to googlePayService.
                        viewModel.googlePayService!!.requestPayment(request)
                    } else {
                        val carClasses = collectCarClassIds(
                            viewModel.carClassesInteractor,
                            viewModel.optionsInteractor
                        )
                        // The order sent is a copy of the current one whose options are replaced
                        // by the collected car class ids.
                        val current = viewModel.currentOrder().copy(
                            options = carClasses.toList()
                        )
                        // Success is published before createOrder is called, with loading already
                        // off; the callback below then overwrites it.
                        viewModel.orderCreateState.value =
                            OrderCreateState(
                                isSuccess = true,
                                isLoading = false,
                                0,
                                description = ""
                            )
                        // Route lines and the computed price are cleared before the request, so
                        // they are gone even if creation later fails.
                        viewModel.mapRoutesService.clear()
                        viewModel.calcPriceResult.value = null

                        viewModel.createdOrdersInteractor.createOrder(
                            current,
                            viewModel.selectedPoint
                        ) { isCreated ->
                            if (isCreated) {
                                // On success the state is reset to not-successful with an empty
                                // description, posted to Animations.queue so it is applied later
                                // rather than inside the callback.
                                Animations.queue.post {
                                    viewModel.orderCreateState.value =
                                        OrderCreateState(
                                            isSuccess = false,
                                            isLoading = false,
                                            description = ""
                                        )
                                }
                            } else {
                                // A false result replaces the earlier success state with the
                                // order-create error message.
                                viewModel.orderCreateState.value =
                                    OrderCreateState(
                                        false,
                                        isLoading = false,
                                        0,
                                        viewModel.resManager.getString(R.string.order_create_error)
                                    )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception thrown synchronously anywhere in this block, including from
                    // requestPayment or createOrder, ends here as the generic order-create error.
                    viewModel.orderCreateState.value =
                        OrderCreateState(
                            false,
                            isLoading = false,
                            0,
                            viewModel.resManager.getString(R.string.order_create_error)
                        )
                }
            }
        } catch (e: Exception) {
            // Only exceptions that escape withContext itself reach the view model's own error
            // handling.
            handleOrderCreateError(viewModel, e)
        }
    }

    /** The view model's own handling of a failed creation (RequestException, no connection, timeout). */
    private fun handleOrderCreateError(viewModel: CurrentOrderViewModel, e: Exception) =
        viewModel.handleOrderCreateError(e)
}
