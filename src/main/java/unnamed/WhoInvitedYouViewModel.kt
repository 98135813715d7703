package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * "Who invited you": the user names the friend (by promo code) or the driver (by car number) who
 * invited them. result carries the message to show and whether it worked; once it did, the
 * "disableDriver" setting keeps the question from being asked again. close asks the screen to go.
 */
class WhoInvitedYouViewModel(
    val persistence: Persistence,
    val resourcesManager: ResourcesManager
) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val result = MutableLiveData<Pair<String, Boolean>>()
    val closing = SingleEvent<Boolean>()

    fun sendFriendPromocode(promocode: String) {
        viewModelScope.launch { SetFriendPromocodeAction(this@WhoInvitedYouViewModel, promocode)() }
    }

    fun sendDriverBortId(bortId: String) {
        viewModelScope.launch { BortIdPromoSubmitter(this@WhoInvitedYouViewModel, bortId).submit() }
    }

    fun close() {
        closing.postValue(true)
    }
}
