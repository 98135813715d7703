/*
 * Calls the promo endpoints of PromoInfoApi through an Authorized client. Each method builds a
 * fresh client with ApiClientFactory, runs one request and returns its unwrapped result(). An
 * HttpException is rethrown as its toRequestException() value, and any other exception passes
 * through unchanged.
 */
package unnamed

import retrofit2.HttpException

class PromoInfoClient() : PromoInfoService {
    override suspend fun fetchInvitedFriendsList(userUid: String): List<InvitedFriend> {
        try {
            return ApiClientFactory.create(PromoInfoApi::class.java, ApiClientFactory.AuthType.Authorized).fetchInvitedFriendsList(userUid).result()
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    override suspend fun fetchPromoActions(): List<PromocodeInfo> {
        try {
            return ApiClientFactory.create(PromoInfoApi::class.java, ApiClientFactory.AuthType.Authorized).fetchPromoActions().result()
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    /**
     * Unlike the other methods, the uid here is a nullable Int and is passed to the API as is.
     */
    override suspend fun fetchPromoCode(userUid: Int?): PromoCodeInfo {
        try {
            return ApiClientFactory.create(PromoInfoApi::class.java, ApiClientFactory.AuthType.Authorized).fetchPromoCode(userUid).result()
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    override suspend fun updatePromoCode(userUid: String, promoCode: String): Boolean {
        try {
            return ApiClientFactory.create(PromoInfoApi::class.java, ApiClientFactory.AuthType.Authorized).updatePromoCode(userUid, promoCode).result()
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }
}
