package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The ride details screen's other source (AllOrderHistoryFragment.lastRideViewModel): one ride to
 * show, already made into the screen's texts.
 */
class LastRideViewModel : ViewModel() {
    @JvmField val lastRide = MutableLiveData<LastRideDetails>()
}

/**
 * A ride as the ride details screen shows it from LastRideViewModel: the order's id (for help),
 * whether the driver is on the black and the favourite list, the price as shown, the driver's name,
 * the car and the route.
 */
data class LastRideDetails(
    @JvmField val id: Int,
    @JvmField val isBlocked: Boolean,
    @JvmField val isStarred: Boolean,
    @JvmField val price: String,
    @JvmField val driverName: String?,
    @JvmField val carDescription: String?,
    @JvmField val points: List<AddressPoint>
)
