package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import telsanix.client.api.main.exceptions.RequestException

class BonusesServiceImpl : BonusesService {
    private val digitsFilter = ta2("[\\D]")

    private val resultLiveData = cg<BonusesResponse?>()
    private val coroutineScope = CoroutineScope(mc2.b)

    override fun getResultLiveData() = resultLiveData

    private val transferEvent = LiveEvent<Any>()

    private val loadingLiveData = cg<Boolean>()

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
            loadingLiveData.j(true)
            try {
                val client = BonusesClient.create()
                // The filter pattern matches every non-digit character; the result is prefixed
                // with '+'.
                val phone = "+" + digitsFilter.b(phoneToSend, "")
                // The signature hashes the concatenation of the hashed own phone, the hashed
                // recipient phone and the amount as text, in that order.
                client.transferBonuses(
                    phone,
                    amount,
                    AuthConfig.instance.hash(
                        AuthConfig.instance.hash(Persistence.instance.getFormattedPhone()) +
                            AuthConfig.instance.hash(phone) +
                            amount.toString()
                    )
                )
                resultLiveData.j(null)
                loadingLiveData.j(true)

                successCallback()
                coroutineScope.launch { loadBonuses(false) }
            } catch (e: Exception) {
                e.printStackTrace()
                loadingLiveData.j(false)
                // Any other exception only clears the loading flag; the caller gets no error
                // callback.
                if (e is RequestException) {
                    errorCallback(e)
                }
            }
        }
    }
}
