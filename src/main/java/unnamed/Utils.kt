package unnamed

/** Turns the server's answers into the app's rows. */
object Utils {
    /** The last_rides row of a past ride; a ride without points keeps an empty list. */
    @JvmStatic
    fun toLastRideInfo(ride: LastRideDto): Order2 = Order2(
        ride.id,
        ride.driver?.id,
        ride.date,
        ride.driver?.phone,
        ride.driver?.photo,
        ride.driver?.name,
        ride.driver?.car,
        ride.driver?.color,
        ride.driver?.plate,
        ride.black == true,
        ride.favorite == true,
        ride.length,
        ride.payment,
        ride.price,
        ride.points ?: emptyList(),
        ride.stars,
        ride.ratingComment
    )
}
