/*
 * Fetches the rating reasons through a new OrderRatingClientImpl and returns them untyped.
 */
package unnamed

class RatingInitDelay {
    suspend fun invokeSuspend(): Any {
        val client = OrderRatingClientImpl()
        return client.fetchRatingReasons()
    }
}
