package unnamed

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
        // On failure only the stack trace is printed. Nothing further is posted to isLoading or
        // bonusHistory.
        ex.printStackTrace()
    }
}
