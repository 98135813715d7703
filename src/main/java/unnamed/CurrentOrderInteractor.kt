package unnamed

/**
 * The current order's server side state that the order form drops when it is reset
 * (ResetStateAction) and the bonuses sheet reads: the price calculator is it (PriceCalculator).
 */
interface CurrentOrderInteractor {
    fun clear()
}
