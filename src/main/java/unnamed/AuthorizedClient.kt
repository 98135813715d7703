/*
 * Sends each authorized request through an AuthorizedApi that ApiClientFactory builds with the
 * Authorized auth type, creating a new API instance on every call. Retrofit's HttpException is
 * rethrown as whatever toRequestException returns, and any other exception reaches the caller
 * unchanged. The Boolean methods return the response's data field. The promocode and bort-number
 * methods wrap a text and the response status into their result types.
 */
package unnamed

import retrofit2.HttpException
import unnamed.ApiClientFactory.AuthType as ApiType

class AuthorizedClient : NewsConstants {
    override suspend fun setDeviceInfo(deviceInfo: String): Boolean = try {
        ApiClientFactory.create(AuthorizedApi::class.java, ApiType.Authorized)
            .setDeviceInfo(deviceInfo).data
    } catch (e: HttpException) {
        // Only HTTP errors are converted here, so callers see toRequestException's result in place
        // of the Retrofit exception.
        throw e.toRequestException()
    }

    override suspend fun setFriendPromocode(promocode: String): NewsConstants.FriendPromocodeResult {
        val response = try {
            ApiClientFactory.create(AuthorizedApi::class.java, ApiType.Authorized)
                .setFriendPromocode(promocode)
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
        // The response message is preferred, so data is used only when message is null.
        return NewsConstants.FriendPromocodeResult(response.message ?: response.data, response.status)
    }

    override suspend fun setInvitedDriverBortId(bortNumber: String): NewsConstants.InvitedDriverResult {
        val response = try {
            ApiClientFactory.create(AuthorizedApi::class.java, ApiType.Authorized)
                .setInvitedDriverBortId(bortNumber)
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
        return NewsConstants.InvitedDriverResult(response.message ?: response.data, response.status)
    }

    override suspend fun setBannerRead(bannerId: Int): Boolean = try {
        ApiClientFactory.create(AuthorizedApi::class.java, ApiType.Authorized).setBannerRead(bannerId)
            .data
    } catch (e: HttpException) {
        throw e.toRequestException()
    }

    override suspend fun activateFirebasePushes(
        firmId: String,
        serviceId: Int
    ): Boolean = try {
        ApiClientFactory.create(AuthorizedApi::class.java, ApiType.Authorized)
            .activateFirebasePushes(firmId, serviceId).data
    } catch (e: HttpException) {
        throw e.toRequestException()
    }

    /**
     * The return type is inferred from the API call, and the whole response is returned without
     * unwrapping data.
     */
    override suspend fun debug(data: String, stage: String) = try {
        ApiClientFactory.create(AuthorizedApi::class.java, ApiType.Authorized).debug(data, stage)
    } catch (e: HttpException) {
        throw e.toRequestException()
    }
}
