package unnamed

import android.graphics.drawable.Drawable
import kotlinx.coroutines.withContext
import telsanix.global_sev.R

class OrderRatingInit(private val viewModel: OrderRatingViewModel, private val order: Order) {

    suspend fun invokeSuspend() {
        try {
            val requestBuilder =
                    dm.d(
                        ViewUtils.appContext()
                    ).s(order.photoUrl).f(eo.a) as hm<Drawable>
            // Submit the request at original size and keep the future to wait on it later
            val futureTarget = eu<Drawable>(Int.MIN_VALUE, Int.MIN_VALUE)
            requestBuilder.G(futureTarget, futureTarget, requestBuilder, cv.b)
            // The image request was started above, so it loads while the reasons are fetched; the
            // image is awaited only after the reasons arrive.
            val reasons = withContext(mc2.b) { RatingInitDelay().invokeSuspend() }
            viewModel.reasons = reasons as Map<String?, List<CharSequence>>?
            val drawable =
                    try {
                        withContext(mc2.b) { RatingImageFetcher(futureTarget).invokeSuspend() } as Drawable?
                    } catch (e: Exception) {
                        ViewUtils.getDrawable(
                                ViewUtils.appContext(),
                                R.drawable.vodyatel
                        )
                    }
            OrderRatingViewModel.showOrder(viewModel, order, drawable!!)
            // Loading is also cleared in the catch, so any failure still ends the loading state.
            viewModel.loading.j(false)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.loading.j(false)
        }
    }
}
