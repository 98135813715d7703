package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import org.threeten.bp.LocalDateTime

/**
 * The pre-order time picker's state: the earliest time is now plus the firm's minimum lead time,
 * the latest a week after it; the accept button is on only for a picked time between them. The
 * picker's clock ([timer]) calls [start] every second, and the picked time comes in through
 * [pickedDateTime], which this observes.
 */
class PreOrderViewModel(private val settings: Persistence) : ViewModel(), Observer<LocalDateTime> {
    var timer: CreationDateTimer? = null

    var minLocalDateTime: LocalDateTime = LocalDateTime.now()
    var maxLocalDateTime: LocalDateTime = minLocalDateTime
    var pickedLocalDateTime: LocalDateTime? = null

    val uiState = MutableLiveData<PreOrderUiState>()
    val pickedDateTime = MutableLiveData<LocalDateTime>()

    /** Moves the limits on to the current time; the wheels keep what they show. */
    fun start() {
        minLocalDateTime = LocalDateTime.now().plusMinutes(settings.getMinTimePreorderCreateMinute().toLong())
        maxLocalDateTime = minLocalDateTime.plusDays(MAX_DAYS)
        val state = uiState.value ?: return
        uiState.value = state.copy(
            enabled = isAllowed(pickedLocalDateTime),
            minDate = minLocalDateTime,
            maxDate = maxLocalDateTime,
            localDateTime = null
        )
    }

    override fun onChanged(picked: LocalDateTime?) {
        pickedLocalDateTime = picked
        val state = uiState.value ?: return
        uiState.value = state.copy(enabled = isAllowed(picked), localDateTime = null)
    }

    private fun isAllowed(time: LocalDateTime?) =
        time != null && !time.isBefore(minLocalDateTime) && !time.isAfter(maxLocalDateTime)

    override fun onCleared() {
        timer?.cancelled = true
        pickedDateTime.removeObserver(this)
    }

    companion object {
        const val MAX_DAYS = 7L
    }
}

/** What the pre-order picker shows: the accept button on or off, the limits, and a time to put the wheels to. */
data class PreOrderUiState(
    val enabled: Boolean,
    val minDate: LocalDateTime,
    val maxDate: LocalDateTime,
    val localDateTime: LocalDateTime?
)
