/*
 * Exposes the bonus data and a loading flag as LiveData and runs all network work on an IO
 * coroutine scope. A transfer strips the recipient number to digits, signs the request with a hash
 * of the user's phone, the recipient and the amount, clears the result, then launches
 * loadBonuses(true). Failures print the stack trace, clear the loading flag, and only a
 * RequestException reaches the error callback.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telsanix.client.api.main.exceptions.RequestException

class BonusesServiceImpl : BonusesService {
    private val digitsFilter = Regex("[\\D]")

    internal val resultLiveData = MutableLiveData<BonusesInfo?>()
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun getResultLiveData() = resultLiveData

    private val transferEvent = LiveEvent<Any>()

    internal val loadingLiveData = MutableLiveData<Boolean>()

    override fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    override fun refresh() {
        coroutineScope.launch { loadBonuses(true) }
    }

    override fun transferBonuses(
        amount: Double,
        phoneToSend: String,
        successCallback: Function0<Unit>,
        errorCallback: Function1<RequestException, Unit>
    ) {
        coroutineScope.launch {
            loadingLiveData.postValue(true)
            try {
                val client = BonusesClient.create()
                // Every non-digit is removed and a plus is prepended, so "8 (900) 123-45-67"
                // becomes "+89001234567".
                val phone = "+" + digitsFilter.replace(phoneToSend, "")
                client.transferBonuses(
                    phone,
                    amount,
                    AuthConfig.instance.hash(
                        AuthConfig.instance.hash(Persistence.instance.getFormattedPhone()) +
                            AuthConfig.instance.hash(phone) +
                            amount.toString()
                    )
                )
                resultLiveData.postValue(null)
                // This posts true again, not false, so a successful transfer does not clear the
                // loading flag here.
                loadingLiveData.postValue(true)

                // The callback runs on the IO dispatcher thread, not the main thread.
                successCallback()
                // The null posted above may not be set yet when the load looks: the account is fetched.
                coroutineScope.launch { loadBonuses(true) }
            } catch (e: Exception) {
                e.printStackTrace()
                loadingLiveData.postValue(false)
                // Any other exception is only printed, and the caller's error callback is not
                // invoked.
                if (e is RequestException) {
                    errorCallback(e)
                }
            }
        }
    }
}
