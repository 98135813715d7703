package unnamed

/**
 * The payment method the order form shows: its name and icon (CurrentOrderViewModel's
 * paymentMethodStateLive; an error shows as the error text with the warning icon).
 */
data class PaymentMethodState(val name: String, val icon: Int)
