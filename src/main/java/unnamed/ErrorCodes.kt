package unnamed

import androidx.lifecycle.LiveData

/**
 * The promo codes interactor (PromoInfoInteractor) under the name the side menu's view model and
 * the promo code sheet use: the firm's promo actions, the user's own code, loading and errors.
 */
interface ErrorCodes {
    /** The firm's promo actions. */
    val promoCodes: LiveData<List<PromocodeInfo>>

    /** The user's own promo code. */
    val promoInfo: LiveData<PromoCodeInfo>

    val loading: LiveData<Boolean>

    val error: LiveData<IError>

    /** The promo actions as the items of a list. */
    val promoItems: LiveData<List<PromoItem>>

    /** The friends who entered the user's code. */
    fun getInvitedFriends(): LiveData<List<InvitedFriend>>

    /** Loads the promo code of the chosen promo action. */
    fun selectPromo(id: Int)

    /** Why a new code was not taken (PromoInfoInteractor.PromoError names the same values). */
    enum class Type : IError {
        EDIT_PROMOCODE_LENGTH_ERROR,
        EDIT_PROMOCODE_STRUCTURE_ERROR,
        EDIT_PROMOCODE_THE_SAME,
        EDIT_PROMOCODE_CAN_NOT_ACCEPT
    }
}

/** An item of the promo actions list: a promo action. */
typealias PromoItem = PromocodeInfo
