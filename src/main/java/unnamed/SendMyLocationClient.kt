/*
 * Implements OrderSource by building an authorized SendMyLocationApi client on each call and
 * returning the data flag of the response.
 */
package unnamed

import retrofit2.HttpException

/** The "share my location" calls of the current order (OrderSource). */
class SendMyLocationClient : OrderSource {
    override suspend fun sendLocation(orderId: Int, lat: Double, lon: Double): Boolean = try {
        ApiClientFactory.create(SendMyLocationApi::class.java, ApiClientFactory.AuthType.Authorized)
            .sendLocation(orderId, lat, lon).data
    } catch (e: HttpException) {
        // HTTP error statuses come out as the exception toRequestException builds, so callers of
        // both calls catch one type; any other failure passes through unchanged.
        throw toRequestException(e)
    }

    override suspend fun stopSharingLocation(orderId: Int): Boolean = try {
        ApiClientFactory.create(SendMyLocationApi::class.java, ApiClientFactory.AuthType.Authorized)
            .stopSharingLocation(orderId).data
    } catch (e: HttpException) {
        throw toRequestException(e)
    }
}
