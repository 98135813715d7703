package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's profile on the server (UserProfileClient): loads it, and changes the name or the
 * email. Each accepted change loads the profile again.
 */
class UserProfileInteractor {
    private val client: UserProfileClient = UserProfileClientImpl()
    private val scope = CoroutineScope(Dispatchers.IO)

    private val mutableUserProfile = MutableLiveData<UserProfile>()
    val userProfile: LiveData<UserProfile> = mutableUserProfile

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = SingleEvent<AuthError>()
    val error: LiveData<AuthError> = mutableError

    private val mutableUpdates = SingleEvent<UserProfileState>()
    val updates: LiveData<UserProfileState> = mutableUpdates

    /** Loads the profile; with force false a profile already loaded is kept. */
    fun update(force: Boolean) {
        if (!force && mutableUserProfile.value != null) return
        scope.launch { load() }
    }

    /**
     * The profile screen's "phone" provider is its name field (ProfileInfoClickListener sends the
     * name input under it), so this changes the user's name.
     */
    fun updatePhone(name: String) {
        scope.launch {
            change(UserProfileState.NameUpdated) { client.updateUserName(name) }
        }
    }

    fun updateEmail(email: String) {
        scope.launch {
            change(UserProfileState.EmailUpdated) { client.updateUserEmail(email) }
        }
    }

    private suspend fun load() {
        mutableLoading.postValue(true)
        try {
            mutableUserProfile.postValue(client.fetchUserProfileInfo())
        } catch (e: Exception) {
            mutableError.postValue(ErrorKind.fromException(e))
        } finally {
            mutableLoading.postValue(false)
        }
    }

    private suspend fun change(state: UserProfileState, request: suspend () -> Boolean) {
        mutableLoading.postValue(true)
        try {
            if (request()) {
                mutableUpdates.postValue(state)
                load()
            }
        } catch (e: Exception) {
            mutableError.postValue(ErrorKind.fromException(e))
        } finally {
            mutableLoading.postValue(false)
        }
    }
}
