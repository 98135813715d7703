/*
 * Fetches the terms of use text for a service id without authorization, sending the id as a string
 * and rethrowing Retrofit HttpException through toRequestException.
 */
package unnamed

import retrofit2.HttpException

class TermsOfUseClientImpl : TermsOfUseClient {
    override suspend fun fetchTermsOfUse(serviceId: Int): String {
        try {
            return ApiClientFactory
                .create(TermsApi::class.java, ApiClientFactory.AuthType.NotAuthorized)
                .getTermsOfService(serviceId.toString())
                .unwrap()
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }
}
