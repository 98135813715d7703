/*
 * Loads the entrance list with an authorized EntranceApi client and returns its data, rethrowing
 * any HttpException as the exception from toRequestException.
 */
package unnamed

import retrofit2.HttpException

class EntranceClientImpl : EntranceClient {

    override suspend fun fetchEntrances(): List<Entrance> {
        return try {
            ApiClientFactory
                .create(EntranceApi::class.java, ApiClientFactory.AuthType.Authorized)
                .getEntrances()
                .data
        } catch (httpException: HttpException) {
            throw httpException.toRequestException()
        }

    }
}
