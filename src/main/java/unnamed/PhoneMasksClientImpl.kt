/*
 * Fetches phone masks through an unauthorized API client, so no credentials are needed; an HTTP
 * error is rethrown as toRequestException's result.
 */
package unnamed

import retrofit2.HttpException
import unnamed.ApiClientFactory.AuthType as AuthorizationState
import retrofit2.await

class PhoneMasksClientImpl : PhoneMasksClient {
    override suspend fun fetchPhoneMasks(): List<PhoneMask> = try {
        ApiClientFactory.create(PhoneMasksApi::class.java, AuthorizationState.NotAuthorized)
            .fetchPhoneMasks()
            .await()
    } catch (e: HttpException) {
        throw toRequestException(e)
    }
}
