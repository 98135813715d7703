/*
 * Fetches order prices from PriceApi on the IO dispatcher and publishes progress, results and
 * errors through LiveData from a main-thread scope. Positive prices are cached in a
 * ConcurrentHashMap that clear() or a repeating 20-minute timer empties. pendingOrders tracks
 * fetches in flight, so the calculating flag is reset only once none remain. After each
 * calculation the order is remembered and a repeating 180-minute timer recalculates it; that timer
 * is replaced on every calculation and cancelled when the app enters the background.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import unnamed.ResourcesManager.Companion.disposedBy

/**
 * PriceCalculatorImpl: calculates order prices and caches the results.
 */

class PriceCalculatorImpl : PriceCalculator {

    private val calculating : MutableLiveData<Boolean> = MutableLiveData()
    private val errors : SingleEvent<Exception> = SingleEvent<Exception>()
    private val prices : MutableLiveData<Pair<OrderData, PriceResult>> = MutableLiveData()
    /**
     * Coroutines launched here run on the main dispatcher, so the state changed inside
     * calculateMainThread is updated on the main thread; only fetchPrice moves to IO.
     */
    private val scope : CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val disposables = CompositeDisposable()

    // cached prices per order
    private val priceCache = ConcurrentHashMap<OrderData, PriceResult>()
    private val pendingOrders = LinkedHashSet<OrderData>()

    // the price cache is reset periodically
    init {
        CreationDateTimer.start(setMinutes = 20.0, repeat = true){
            priceCache.clear()
        }

        // stop the recalculation timer when the app goes to the background
        AppLifecycleOwner.native.observableEvents.subscribe(
            Consumer<AppLifecycleEvent> {
                when(it){
                    AppLifecycleEvent.DidEnterBackground -> {
                        // With immediate = true the current recalculation timer is cancelled and
                        // no new one is scheduled.
                        launchRecalculateLastTimer(immediate = true)
                    }
                    else -> {}
                }
            },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).disposedBy(disposables)
    }

    override fun calculatingState(): LiveData<Boolean> {
        return calculating
    }

    override fun errorState(): LiveData<Exception> {
        return errors
    }

    override fun priceState(): LiveData<Pair<OrderData, PriceResult>> {
        return prices
    }

    override fun clear() {
        priceCache.clear()
    }

    override fun recalculateLast() {
        val scope = scope
        scope.launch {
            val lastOrder = lastOrder
            if(lastOrder!=null){
                calculateMainThread(lastOrder)
            }
        }
    }

    /**
     * Calculate the price for orderData order.
     */
    override fun calculate(orderData: OrderData) {

        if(orderData.points.isEmpty()) {
            return
        }
        // A repeat request for an order that is already being fetched is dropped; the first
        // request's result is published instead.
        if(pendingOrders.contains(orderData)){
            // already calculating this order: only report the calculating state
            calculating.setValue(true)
            return
        }
        scope.launch {
            calculateMainThread(orderData)
        }
    }

    
    private var timer: CreationDateTimer? = null

    // last calculated order, recalculated by the timer
    private var lastOrder: OrderData? = null

    private suspend fun calculateMainThread(nextOrder: OrderData) {
        this.calculating.setValue(true)
        val nextOrderResult = this.priceCache[nextOrder]
        // On a cache hit the price is published with no network call; calculating is cleared only
        // if no other fetch is still pending.
        if(nextOrderResult!=null) {
            // cached orderResult.
            if(pendingOrders.isEmpty()) {
                this.calculating.setValue(false)
            }
            this.prices.setValue(Pair(nextOrder, nextOrderResult))
        }else {
            pendingOrders.add(nextOrder)
            try {
                val priceResult = withContext(Dispatchers.IO) {
                    PriceApi().fetchPrice(nextOrder.toJson(true, null))
                }
                pendingOrders.remove(nextOrder)
                this.prices.setValue(Pair(nextOrder, priceResult))
                // Prices of zero or below are published but not cached, so the next request for
                // that order fetches again.
                if(priceResult.price > 0) {
                    this.priceCache.set(nextOrder, priceResult)
                }
                if(pendingOrders.isEmpty()) {
                    this.calculating.setValue(false)
                }
            }catch (e : Exception) {
                e.printStackTrace()
                pendingOrders.remove(nextOrder)
                // If other orders are still pending, this failure is only logged, and observers
                // see neither an empty price nor an error for it.
                if(pendingOrders.isEmpty()) {
                    this.prices.setValue(Pair(nextOrder, PriceResult()))
                    this.calculating.setValue(false)
                    this.errors.setValue(e) // report the error to observers
                }
            }
        }
        lastOrder = nextOrder

        // Scheduling runs after every calculation, including cache hits and failures, so the
        // 180-minute timer restarts from the latest order each time.
        launchRecalculateLastTimer(immediate = false)
    }

    private fun launchRecalculateLastTimer(immediate: Boolean) {
        val timer = this.timer
        // Flags the previous timer as cancelled before returning or replacing it.
        timer?.cancelled = true
        if(immediate){
            return // do not run timer in immediate mode
        }
        this.timer = CreationDateTimer.start(setMinutes = 180.0, repeat = true) {
            scope.launch {
                val lastOrder = lastOrder
                if(lastOrder != null){
                    calculateMainThread(lastOrder)
                }
            }
        }
    }

}
