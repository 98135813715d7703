package unnamed

class RatingInitDelay {
    /**
     * Returns the reasons untyped; OrderRatingInit casts them to a map.
     */
    suspend fun invokeSuspend(): Any {
        val client = RatingReasonsClient()
        return client.getReasons()
    }
}
