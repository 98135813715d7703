package unnamed

/** Calls of a logged-in client that return flags (AuthorizedClient). */
interface NewsConstants {
    suspend fun setDeviceInfo(deviceInfo: String): Boolean

    suspend fun setFriendPromocode(promocode: String): FriendPromocodeResult

    suspend fun setInvitedDriverBortId(bortNumber: String): InvitedDriverResult

    suspend fun setBannerRead(bannerId: Int): Boolean

    suspend fun activateFirebasePushes(firmId: String, serviceId: Int): Boolean

    suspend fun debug(data: String, stage: String): ApiResponse<Any>

    /** error is the server's message (or its data text); status 1 is success. */
    data class FriendPromocodeResult(val error: String?, val status: Int)

    /** message is the server's message (or its data text); code 1 is success. */
    data class InvitedDriverResult(val message: String?, val code: Int)
}
