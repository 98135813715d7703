package unnamed

import androidx.lifecycle.LiveData
import telsanix.client.api.main.exceptions.RequestException

/**
 * The client's bonuses (BonusesServiceImpl): the last loaded account, the loading flag, a reload
 * and the transfer of bonuses to another client's phone.
 */
interface BonusesService {
    fun getResultLiveData(): LiveData<BonusesInfo?>

    fun getLoadingLiveData(): LiveData<Boolean>

    /** Loads the account from the server again. */
    fun refresh()

    fun transferBonuses(
        amount: Double,
        phoneToSend: String,
        successCallback: Function0<Unit>,
        errorCallback: Function1<RequestException, Unit>
    )

    /** The account as the main screen reads it: getResultLiveData under its other name. */
    fun bonuses(): LiveData<BonusesInfo?> = getResultLiveData()

    /** The account as the payment screen reads it: getResultLiveData under its other name. */
    fun bonusesLive(): LiveData<BonusesInfo?> = getResultLiveData()

    /**
     * Called once an order took bonuses or the payment methods offer them: the balance changed on
     * the server, so the account is loaded again.
     */
    fun resetBonuses() = refresh()
}
