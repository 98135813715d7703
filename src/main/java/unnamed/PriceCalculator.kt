package unnamed

import androidx.lifecycle.LiveData

/**
 * Calculates the price of an order on the server (PriceCalculatorImpl): whether a calculation
 * runs, its errors, and each order with its price. The order form and the options sheet call the
 * same states by the second group of names.
 */
interface PriceCalculator : CurrentOrderInteractor {
    fun calculatingState(): LiveData<Boolean>

    fun errorState(): LiveData<Exception>

    fun priceState(): LiveData<Pair<OrderData, PriceResult>>

    override fun clear()

    fun recalculateLast()

    fun calculate(orderData: OrderData)

    fun calcPriceData(): LiveData<Pair<OrderData, PriceResult>> = priceState()

    fun getPriceResult(): LiveData<Pair<OrderData, PriceResult>> = priceState()

    fun calcPriceProgress(): LiveData<Boolean> = calculatingState()

    fun getProgressState(): LiveData<Boolean> = calculatingState()

    fun calcPriceErrors(): LiveData<Exception> = errorState()

    fun recalculate() = recalculateLast()
}
