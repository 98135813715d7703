package unnamed

/** Promo codes, promo actions and invited friends (PromoInfoClient). */
interface PromoInfoService {
    suspend fun fetchInvitedFriendsList(userUid: String): List<InvitedFriend>

    suspend fun fetchPromoActions(): List<PromocodeInfo>

    suspend fun fetchPromoCode(userUid: Int?): PromoCodeInfo

    suspend fun updatePromoCode(userUid: String, promoCode: String): Boolean
}
