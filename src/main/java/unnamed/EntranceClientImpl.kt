package unnamed

import retrofit2.HttpException

class EntranceClientImpl : EntranceClient {

    override suspend fun fetchEntrances(): List<Entrance> {
        return try {
            ApiClientFactory.client
                .create(EntranceApi::class.java, ApiClientFactory.Type.Authorized)
                .getEntrances()
                .data
        } catch (httpException: HttpException) {
            throw httpException.toRequestException()
        }

    }
}
