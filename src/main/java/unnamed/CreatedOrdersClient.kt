/*
 * Suspending calls for listing, creating and changing orders: those on an existing order take its
 * id, and most answer with a Boolean, while creation may answer null.
 */
package unnamed

/** The user's orders on the server (CreatedOrdersClientImpl). */
interface CreatedOrdersClient {
    suspend fun getCurrentOrders(): List<OrderApiModel>

    suspend fun createNewOrder(order: String): OrderCreateResult?

    suspend fun cancelOrder(orderId: Int, reason: String): Boolean

    suspend fun startSearchNewDriver(orderId: Int): Int

    suspend fun changeCurrentPrice(orderId: Int, price: Double): Boolean

    suspend fun changeCurrentBonus(orderId: Int, bonus: Double): Boolean

    suspend fun changeToTaximeter(orderId: Int): Boolean
}
