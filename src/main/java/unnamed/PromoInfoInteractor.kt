package unnamed

import androidx.lifecycle.LiveData

/**
 * The user's promo code, the firm's promo actions and the friends invited (PromoInfoInteractorImpl).
 */
interface PromoInfoInteractor : ErrorCodes {
    fun getPromoActions(): LiveData<List<PromocodeInfo>>

    fun getPromocode(): LiveData<PromoCodeInfo>

    fun getErrors(): LiveData<IError>

    fun loadPromocode(promoCodeId: Int)

    override fun getInvitedFriends(): LiveData<List<InvitedFriend>>

    fun loadInvitedFriends()

    fun isLoading(): LiveData<Boolean>

    fun loadPromoActions()

    fun clearError()

    /** Checks and sends a new code; responseCallback gets whether the server took it. */
    fun updatePromocode(promocode: String, responseCallback: (Boolean) -> Unit)

    override val promoCodes: LiveData<List<PromocodeInfo>> get() = getPromoActions()

    override val promoInfo: LiveData<PromoCodeInfo> get() = getPromocode()

    override val loading: LiveData<Boolean> get() = isLoading()

    override val error: LiveData<IError> get() = getErrors()

    override val promoItems: LiveData<List<PromoItem>> get() = getPromoActions()

    override fun selectPromo(id: Int) = loadPromocode(id)

    /** Why a new code was not taken: the values of ErrorCodes.Type, which the promo code sheet checks. */
    object PromoError {
        @JvmField val EDIT_PROMOCODE_LENGTH_ERROR = ErrorCodes.Type.EDIT_PROMOCODE_LENGTH_ERROR
        @JvmField val EDIT_PROMOCODE_STRUCTURE_ERROR = ErrorCodes.Type.EDIT_PROMOCODE_STRUCTURE_ERROR
        @JvmField val EDIT_PROMOCODE_THE_SAME = ErrorCodes.Type.EDIT_PROMOCODE_THE_SAME
        @JvmField val EDIT_PROMOCODE_CAN_NOT_ACCEPT = ErrorCodes.Type.EDIT_PROMOCODE_CAN_NOT_ACCEPT
    }
}
