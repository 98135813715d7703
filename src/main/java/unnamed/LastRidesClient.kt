package unnamed

/** The user's past rides (LastRidesClientImpl). */
interface LastRidesClient {
    suspend fun getLastRides(page: Int?): List<LastRideDto>

    suspend fun deleteLastRide(rideId: Int): Boolean
}
