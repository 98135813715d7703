package unnamed

/**
 * A driver shown on the map near the point: position, heading in degrees, the minutes the car
 * needs to come (value; the smallest is shown), and whether it is busy.
 */
data class DriverInfo(
    @JvmField val id: Int,
    @JvmField val coords: Coords,
    @JvmField val bearing: Double,
    @JvmField val value: Int?,
    @JvmField val isBusy: Boolean
)
