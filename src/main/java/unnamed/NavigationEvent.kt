package unnamed

/**
 * Where the ride history goes next (RideViewModel.navigationEvents), by kind: 0 call the driver
 * (payload: the phone), 1 show the selected ride, 2 help about the ride (its id), 3 back to the
 * main screen to repeat the ride, 4 rate the ride (the Order).
 */
data class NavigationEvent(@JvmField val kind: Int, @JvmField val payload: Any)
