/*
 * Calls the rating API through an Authorized client built per call and rethrows HttpException via
 * ResourcesManager.toRequestException. fetchRatingReasons converts the response into a map from
 * integer score to reason list. rateOrder submits an order's score and comment and returns the
 * response body.
 */
package unnamed

import retrofit2.HttpException

class OrderRatingClientImpl : OrderRatingClient {

    override suspend fun fetchRatingReasons(): Map<Int, List<String>> {
        return try {
            val service = ApiClientFactory.create(
                RatingApi::class.java,
                ApiClientFactory.AuthType.Authorized
            )
            val rawMap = service.getRatingReasons().body()
            // A HashMap keeps no key order, so callers must not rely on scores being sorted.
            HashMap<Int, List<String>>().apply {
                // A null reason list becomes an empty list, so every score in the response gets an
                // entry.
                rawMap.forEach { (score, reasons) ->
                    put(score.toInt(), reasons.orEmpty())
                }
            }
        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }

    override suspend fun rateOrder(
        orderId: Int,
        rating: Int,
        comment: String
    ): String {
        return try {
            val service = ApiClientFactory.create(
                RatingApi::class.java,
                ApiClientFactory.AuthType.Authorized
            )
            service.submitRating(orderId, rating, comment).body()
        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }
}
