package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBonusHistory(viewModel: BonusHistoryViewModel) {
    try {
        withContext(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, not the main thread.
            viewModel.isLoading.postValue(true)

            val bonusHistory = BonusesClient().getBonusHistory()
            viewModel.isLoading.postValue(false)
            viewModel.bonusHistory.postValue(BonusHistoryResult(
                    amount = bonusHistory.total.toString(),
                    bonusHistoryItems = bonusHistory.items
            ))
        }
    }
    catch (ex: Exception) {
        // On failure the stack trace is printed and the loading flag is cleared. Nothing is posted to
        // bonusHistory.
        ex.printStackTrace()
        viewModel.isLoading.postValue(false)
    }
}

/**
 * The block BonusHistoryFragment launches in its view model's scope: loads the history into the
 * view model (the continuation is not used).
 */
class LoadBonusHistoryCoroutine(
    private val viewModel: BonusHistoryViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBonusHistory(viewModel)
}
