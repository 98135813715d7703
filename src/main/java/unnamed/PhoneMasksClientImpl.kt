package unnamed

import retrofit2.HttpException
import unnamed.ApiClient.AuthorizationState

class PhoneMasksClientImpl : PhoneMasksClient {
    override suspend fun fetchPhoneMasks(): List<PhoneMask> = try {
        // Requested as NotAuthorized, unlike the chat calls. HTTP failures go through
        // toRequestException.
        ApiClient.instance.getApi(PhoneMasksApi::class.java, AuthorizationState.NotAuthorized)
            .fetchPhoneMasks()
            .await()
    } catch (e: HttpException) {
        throw toRequestException(e)
    }
}
