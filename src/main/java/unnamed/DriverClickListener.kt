package unnamed

/** A driver row's remove button: takes the driver at that position off the page's list. */
class DriverClickListener(private val fragment: DriverManagementFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        DriverManagementFragment.getViewModel(fragment).removeDriver(position)
    }
}
