/*
 * Holds one screen's promo state: promo actions, a single promo code, invited friends, errors and
 * one shared loading flag, all published as LiveData from coroutines on the main dispatcher. Each
 * load method sets the flag, calls a fresh PromoInfoClient, then publishes either the result or an
 * error mapped by ErrorKind.fromException. loadInvitedFriends and updatePromocode read the code
 * that loadPromocode stored, so that method has to complete first. updatePromocode validates the
 * new code locally before calling the server and reports the outcome both through its callback and
 * through the error stream.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PromoInfoInteractorImpl : PromoInfoInteractor {

    /**
     * Matches any characters, so it checks only length; it runs first, which means a code that is
     * both too short and badly formed reports only the length error.
     */
    private val lengthPattern = Regex("^.{3,25}\$") //3-25 chars
    /**
     * Also bounds the length, but it is reached only after the length check has passed.
     */
    private val structurePattern = Regex("^[A-Z0-9_.]{3,25}\$") //Allows uppercase letters and numbers, underscores and dots
    private val scope = CoroutineScope(Dispatchers.Main)
    private val promoActionsData = MutableLiveData<List<PromocodeInfo>>()
    /**
     * Shared by every operation: if two calls overlap, the first one to finish sets the flag to
     * false while the other is still running.
     */
    private val isLoadingData = MutableLiveData<Boolean>()
    /**
     * Keeps the last error until clearError(), so an observer that subscribes later still receives
     * it.
     */
    private val errorsData = MutableLiveData<IError>()
    private val promocodeData = MutableLiveData<PromoCodeInfo>()
    private val invitedFriendsData = MutableLiveData<List<InvitedFriend>>()

    override fun getPromoActions() : LiveData<List<PromocodeInfo>> {
        return promoActionsData
    }

    override fun getPromocode() : LiveData<PromoCodeInfo> {
        return promocodeData
    }

    override fun getErrors(): LiveData<IError> {
        return errorsData
    }

    override fun loadPromocode(promoCodeId: Int) {
        scope.launch {
            isLoadingData.value = true
            try {
                val promocode = PromoInfoClient().fetchPromoCode(promoCodeId)
                promocodeData.value = promocode
                isLoadingData.value = false
            }
            catch(ex: Exception) {
                isLoadingData.value = false
                errorsData.value = ErrorKind.fromException(ex)
            }
        }
    }

    override fun getInvitedFriends() : LiveData<List<InvitedFriend>> {
        return invitedFriendsData
    }

    override fun loadInvitedFriends() {
        scope.launch {
            isLoadingData.value = true
            try {
                // With no promo code loaded, !! throws a NullPointerException, which the catch
                // below turns into an error through ErrorKind.fromException.
                val friends = PromoInfoClient().fetchInvitedFriendsList(promocodeData.value!!.code)
                isLoadingData.value = false
                invitedFriendsData.value = friends
            }
            catch(ex: Exception) {
                ex.printStackTrace()
                isLoadingData.value = false
                errorsData.value = ErrorKind.fromException(ex)
            }
        }
    }

    override fun isLoading(): LiveData<Boolean> {
        return isLoadingData
    }

    override fun loadPromoActions() {
        scope.launch {
            isLoadingData.value = true
            try {
                val promocodes = PromoInfoClient().fetchPromoActions()
                isLoadingData.value = false
                promoActionsData.value = promocodes
            }
            catch(ex: Exception) {
                isLoadingData.value = false
                errorsData.value = ErrorKind.fromException(ex)
            }
        }
    }

    override fun clearError() {
        // Observers of getErrors() receive this null and must ignore it.
        errorsData.value = null
    }

    override fun updatePromocode(promocode: String, responseCallback: (Boolean)->Unit) {
        scope.launch {
            isLoadingData.value = true
            try {
                // On failure, validatePromocode has already posted the specific error, so this
                // branch only reports false.
                if (!validatePromocode(promocode)) {
                    isLoadingData.value = false
                    responseCallback(false)
                    return@launch
                }
                val currentPromocode = promocodeData.value
                if (currentPromocode == null) {
                    isLoadingData.value = false
                    errorsData.value = ErrorKind.UNEXPECTED_ERROR
                    responseCallback(false)
                    return@launch
                }
                // Sends both the current code and the new one; on success only the code field of
                // the local copy changes and every other field is kept.
                if (PromoInfoClient().updatePromoCode(currentPromocode.code, promocode)) {
                    promocodeData.value = currentPromocode.copy(code = promocode)
                    responseCallback(true)
                }
                else {
                    errorsData.value = PromoInfoInteractor.PromoError.EDIT_PROMOCODE_CAN_NOT_ACCEPT
                    responseCallback(false)
                }
                // Runs after either branch, so the callback fires before the loading flag drops.
                isLoadingData.value = false
            }
            catch(ex: Exception) {
                ex.printStackTrace()
                isLoadingData.value = false
                errorsData.value = ErrorKind.fromException(ex)
                responseCallback(false)
            }
        }
    }

    /**
     * Stops at the first rule that fails and posts that rule's error: "ab" gives the length error,
     * "abc" the structure error because of lowercase letters, and the currently stored code gives
     * the same-code error.
     */
    private fun validatePromocode(promocode: String) : Boolean {
        //3-25 chars
        if (!lengthPattern.matches(promocode)) {
            errorsData.value = PromoInfoInteractor.PromoError.EDIT_PROMOCODE_LENGTH_ERROR
            return false
        }
        //Allows uppercase letters and numbers, underscores and dots
        if (!structurePattern.matches(promocode)) {
            errorsData.value = PromoInfoInteractor.PromoError.EDIT_PROMOCODE_STRUCTURE_ERROR
            return false
        }
        // Runs before updatePromocode checks for null; with no promocode loaded this check passes
        // and that method reports the error.
        if (promocode == promocodeData.value?.code) {
            errorsData.value = PromoInfoInteractor.PromoError.EDIT_PROMOCODE_THE_SAME
            return false
        }
        return true
    }

}
