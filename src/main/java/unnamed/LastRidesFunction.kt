package unnamed

import androidx.lifecycle.ViewModel

/** Makes the ride history's view model (RideViewModel) over the last rides and the driver lists. */
class LastRidesFunction(
    private val repository: LastRidesPagingRepository,
    private val driverManagement: StatusSource
) : () -> ViewModel {
    override fun invoke(): ViewModel = RideViewModel(repository, ViewModelBridge.instance, driverManagement)
}
