package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.threeten.bp.LocalDate

/**
 * The bonus history screen (BonusHistoryFragment). loadBonusHistory (LoadBonusHistoryCoroutine)
 * posts the loading flag and the loaded history here; the screen shows them.
 */
class BonusHistoryViewModel : ViewModel() {
    @JvmField val loading = MutableLiveData<Boolean>()

    @JvmField val uiState = MutableLiveData<BonusHistoryUiState>()

    /** The loading flag under the name the loader posts it by. */
    val isLoading: MutableLiveData<Boolean>
        get() = loading

    /** The screen's state under the name the loader posts it by. */
    val bonusHistory: MutableLiveData<BonusHistoryUiState>
        get() = uiState
}

/**
 * What the bonus history screen shows: the total bonuses (as text, in the toolbar) and the
 * movements grouped by day, newest day first (one list section per day).
 */
class BonusHistoryUiState(amount: String, bonusHistoryItems: List<Pair<LocalDate, List<BonusHistoryEntry>>>) {
    @JvmField val bonuses: String = amount

    @JvmField val history: List<Pair<LocalDate, List<BonusHistoryEntry>>> = bonusHistoryItems
}

/** The loader's name for the screen's state. */
typealias BonusHistoryResult = BonusHistoryUiState

/** A row of the bonus history list: one movement (BonusesClient groups them by day). */
typealias BonusHistoryEntry = BonusItem
