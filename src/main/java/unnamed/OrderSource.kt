package unnamed

/**
 * Sends the client's position to the drivers of its orders while it shares it, and stops that
 * (SendMyLocationClient).
 */
interface OrderSource {
    suspend fun sendLocation(orderId: Int, lat: Double, lon: Double): Boolean

    suspend fun stopSharingLocation(orderId: Int): Boolean
}
