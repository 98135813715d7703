/*
 * Prepares the rating screen for one order. It starts loading the order photo, fetches the rating
 * reasons on IO while the photo loads, then waits for the photo and hands the order and image to
 * the view model. The loading flag is cleared on success and on any failure.
 */
package unnamed

import android.graphics.drawable.Drawable
import kotlinx.coroutines.withContext
import telsanix.global_sev.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OrderRatingInit(private val viewModel: OrderRatingViewModel, private val order: Order) : suspend (CoroutineScope) -> Unit {

    /** The form the rating screen starts it in (the view model's scope; no continuation of its own). */
    constructor(viewModel: OrderRatingViewModel, order: Order, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, order)

    /**
     * The scope is not used, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        try {
            val requestBuilder =
                    Glide.with(
                        ResourcesManager.appContext()
                    ).load(order.photoUrl).diskCacheStrategy(DiskCacheStrategy.ALL) as RequestBuilder<Drawable>
            // Submit the request at original size and keep the future to wait on it later
            val futureTarget = requestBuilder.submit(Int.MIN_VALUE, Int.MIN_VALUE)
            // The reasons are fetched after the photo request is submitted, so both network calls
            // overlap.
            val reasons = withContext(Dispatchers.IO) { RatingInitDelay().invokeSuspend() }
            viewModel.reasons = reasons as Map<String?, List<CharSequence>>?
            val drawable =
                    try {
                        // Any failure while waiting for the photo, including a failed load, falls
                        // back to the bundled vodyatel drawable.
                        withContext(Dispatchers.IO) { RatingImageFetcher(futureTarget).invokeSuspend() } as Drawable?
                    } catch (e: Exception) {
                        ResourcesManager.getDrawable(
                                ResourcesManager.appContext(),
                                R.drawable.vodyatel
                        )
                    }
            OrderRatingViewModel.showOrder(viewModel, order, drawable!!)
            // postValue is used because this may run off the main thread.
            viewModel.loading.postValue(false)
        } catch (e: Exception) {
            // Clearing loading here keeps the screen from staying stuck on its spinner after an
            // error.
            e.printStackTrace()
            viewModel.loading.postValue(false)
        }
    }
}
