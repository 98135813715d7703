/*
 * Each call creates an authorized LastRidesApi, calls one endpoint and returns the response's
 * data. An HttpException is rethrown as the result of toRequestException, and other exceptions
 * pass through unchanged.
 */
package unnamed

import retrofit2.HttpException

internal class LastRidesClientImpl : LastRidesClient {

    /**
     * A null page is passed to the API as is.
     */
    override suspend fun getLastRides(page: Int?): List<LastRideDto> = try {
        val api = ApiClientFactory.create(LastRidesApi::class.java, ApiClientFactory.AuthType.Authorized)
        val response = api.getLastRides(page)
        response.data
    } catch (e: HttpException) {
        throw e.toRequestException()
    }

    override suspend fun deleteLastRide(rideId: Int): Boolean = try {
        val api = ApiClientFactory.create(LastRidesApi::class.java, ApiClientFactory.AuthType.Authorized)
        val response = api.deleteLastRide(rideId)
        response.data
    } catch (e: HttpException) {
        throw e.toRequestException()
    }
}
