/*
 * Requests a one-time password by SMS or call, enforces a 45-second cooldown after each successful
 * request, and counts the successes. sendMessage first checks the cooldown, then runs
 * serviceRequest on the IO scope and maps the response type string to a PasswordRequestResult
 * passed to the callback. On success it records the type, increments the count and starts the
 * countdown, which lowers remainingSeconds on each timer tick. The callbacks run on the background
 * coroutine, not on the caller's thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class PasswordRequestInteractorImpl : LimitController {
    private val loading = MutableLiveData<Boolean>()
    /**
     * Seconds left in the cooldown; it starts at 0, so the first request is not blocked.
     */
    private val remainingSeconds = MutableLiveData(0)
    private val sentCountLiveData = MutableLiveData(0)
    /**
     * The atomic counter holds the real count, and sentCountLiveData mirrors it through postValue.
     */
    private val sentCount = AtomicInteger(0)

    private val scope = CoroutineScope(Dispatchers.IO)

    private var countdownTimer: CreationDateTimer? = null

    /**
     * Set only on success; the cooldown starts only after a success, so this is assigned before
     * the early-return branch reads it.
     */
    private lateinit var lastRequestedType: LimitController.ActionType

    override fun getRemainingSeconds(): LiveData<Int> = remainingSeconds

    override fun getSentCount(): LiveData<Int> = sentCountLiveData

    override fun sendMessage(
        type: LimitController.ActionType,
        callback: (PasswordRequestResult) -> Unit
    ) {
        // During the cooldown no request is sent; the caller gets an ok result for the last
        // successful type, not for the type it asked for.
        if (remainingSeconds.value!! > 0) {
            callback(PasswordRequestResult(lastRequestedType, ok = true, limitStatus = null, message = ""))
            return
        }
        scope.launch {
            loading.postValue(true)

            try {
                val response = serviceRequest(type)
                // "not_allowed_for_firm" maps to NOT_ALLOWED, and "call_exceed" or
                // "send_sms_exceed" maps to EXCEED; any other type counts as success.
                if (response.type == "not_allowed_for_firm") {
                    callback(PasswordRequestResult(type, ok = false, limitStatus = LimitController.LimitStatus.NOT_ALLOWED, message = response.message))
                } else if (response.type == "call_exceed" || response.type == "send_sms_exceed") {
                    callback(PasswordRequestResult(type, ok = false, limitStatus = LimitController.LimitStatus.EXCEED, message = response.message))
                } else {
                    // The type and count are updated before the callback runs, and the countdown
                    // starts after it.
                    lastRequestedType = type
                    sentCountLiveData.postValue(sentCount.incrementAndGet())
                    callback(PasswordRequestResult(type, ok = true, limitStatus = null, message = ""))
                    restartCountdown()
                }
                loading.postValue(false)
            } catch (e: Exception) {
                loading.postValue(false)
                // Failures give a not-ok result whose third field comes from
                // ErrorKind.fromException.
                callback(PasswordRequestResult(type, false, ErrorKind.fromException(e), ""))
            }
        }
    }

    private suspend fun serviceRequest(type: LimitController.ActionType): PasswordRequestResponse {
        val persistence = Persistence.instance
        val firmId = persistence.firmId.toString()
        val phone = persistence.formattedPhone
        // Token is the hash of hash(phone), hash(firmId), firmId, hash(phone) and phone,
        // concatenated in that order.
        val token = HashUtils.hash(HashUtils.hash(phone) + HashUtils.hash(firmId) + firmId + HashUtils.hash(phone) + phone)
        return when (type) {
            LimitController.ActionType.SMS -> PasswordRequestClient().requestSmsPass(phone, firmId, token)
            LimitController.ActionType.CALL -> PasswordRequestClient().requestCallPass(phone, firmId, token)
        }
    }

    private fun restartCountdown() {
        // A countdown that is still running is left as is.
        if ((remainingSeconds.value ?: 0) > 0) {
            return
        }
        // Flags the previous timer as stopped before replacing it.
        countdownTimer?.stopped = true
        countdownTimer = null

        remainingSeconds.postValue(45)
        // Ticks once per period until the countdown reaches zero.
        countdownTimer = CreationDateTimer(blockDispatcher = Dispatchers.IO) {
            // Each tick subtracts one from the current value (45, 44, … 0), and at zero or below
            // the timer is flagged as stopped.
            val secondsLeft = (remainingSeconds.value ?: 0) - 1
            remainingSeconds.postValue(secondsLeft)
            if (secondsLeft <= 0) {
                countdownTimer?.stopped = true
            }
        }
    }
}
