package unnamed

import retrofit2.HttpException

/**
 * The start check's call (InitializationApproverImpl): whether the saved token is still taken
 * (AuthorizedApi.checkApiToken); a token no longer valid fails with a RequestException of code 401.
 */
class RideInfoApi {
    suspend fun checkApiToken(hash: String): Boolean = try {
        ApiClientFactory.create(AuthorizedApi::class.java, ApiClientFactory.AuthType.Authorized)
            .checkApiToken(hash).data
    } catch (e: HttpException) {
        throw e.toRequestException()
    }
}
