package unnamed

/** Rating reasons and the rating of an order (OrderRatingClientImpl). */
interface OrderRatingClient {
    suspend fun fetchRatingReasons(): Map<Int, List<String>>

    suspend fun rateOrder(orderId: Int, rating: Int, comment: String): String
}
