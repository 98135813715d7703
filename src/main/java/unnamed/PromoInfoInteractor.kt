package unnamed

import androidx.lifecycle.LiveData

/**
 * The user's promo code, the firm's promo actions and the friends invited (PromoInfoInteractorImpl).
 */
interface PromoInfoInteractor {
    fun getPromoActions(): LiveData<List<PromocodeInfo>>

    fun getPromocode(): LiveData<PromoCodeInfo>

    fun getErrors(): LiveData<IError>

    fun loadPromocode(promoCodeId: Int)

    fun getInvitedFriends(): LiveData<List<InvitedFriend>>

    fun loadInvitedFriends()

    fun isLoading(): LiveData<Boolean>

    fun loadPromoActions()

    fun clearError()

    /** Checks and sends a new code; responseCallback gets whether the server took it. */
    fun updatePromocode(promocode: String, responseCallback: (Boolean) -> Unit)

    /** Why a new code was not taken. */
    enum class PromoError : IError {
        EDIT_PROMOCODE_LENGTH_ERROR,
        EDIT_PROMOCODE_STRUCTURE_ERROR,
        EDIT_PROMOCODE_THE_SAME,
        EDIT_PROMOCODE_CAN_NOT_ACCEPT
    }
}
