package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The factory of the ride rating's view model (OrderRatingViewModel) in the component's slot that
 * also holds the driver lists interactor (driverManagementInteractor: the favourite and black
 * lists the rating screen adds the driver to).
 */
class DriverManagementHelper(
    private val prefManager: Persistence,
    private val resourcesManager: ResourcesManager,
    @JvmField val driverManagementInteractor: StatusSource
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OrderRatingViewModel(resourcesManager, prefManager) as T
}
