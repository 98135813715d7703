package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sends the rating on the screen (RatingClickListener, submit button): the stars and the comment,
 * the picked reasons first. While it runs, [OrderRatingViewModel.submitting] is true; once the
 * server took it, [OrderRatingViewModel.result] gets 1 for four or five stars (worth asking for a
 * store rating) and 0 otherwise. A failure leaves the screen as it was.
 */
class SubmitRatingJob(private val viewModel: OrderRatingViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the screen starts it in (the view model's scope; no continuation of its own). */
    constructor(viewModel: OrderRatingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val data = viewModel.state.value ?: return
        if (viewModel.submitting.value == true) return
        viewModel.submitting.value = true
        try {
            val reasons = data.ratingReasons.filter { it.second }.map { it.first }
            val comment = (reasons + data.comment).filter { it.isNotEmpty() }.joinToString(". ")
            withContext(Dispatchers.IO) { OrderRatingClientImpl().rateOrder(data.orderId, data.ratingValue, comment) }
            viewModel.result.value = if (data.ratingValue >= 4) 1 else 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            viewModel.submitting.value = false
        }
    }
}
