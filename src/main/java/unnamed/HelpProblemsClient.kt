/*
 * Fetches the help problem list from an authorized HelpApi client, unwrapping the response and
 * rethrowing Retrofit HttpException through toRequestException.
 */
package unnamed

import retrofit2.HttpException

class HelpProblemsClient : HelpClient {
    override suspend fun fetchProblemsList(): List<HelpProblemModel> {
        try {
            return ApiClientFactory
                .create(HelpApi::class.java, ApiClientFactory.AuthType.Authorized)
                .getProblemsList()
                .unwrap()
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }
}
