package unnamed

import retrofit2.HttpException

/** The price of an order (its request JSON) from the server: price, fixed or not, route length. */
class PriceApi {
    suspend fun fetchPrice(json: String): PriceResult {
        try {
            return ApiClientFactory
                .create(PriceCalcApi::class.java, ApiClientFactory.AuthType.Authorized)
                .fetchPrice(json)
                .data
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }
}
