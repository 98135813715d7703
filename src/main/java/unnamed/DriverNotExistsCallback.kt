package unnamed

import unnamed.ResourcesManager.Companion.hideKeyboard

/**
 * Run when the "driver not exists" message is closed: the add-to-list sheet that sent the
 * unknown driver has closed, so the keyboard it opened goes too.
 */
class DriverNotExistsCallback(private val observer: ErrorObserver<*>) : () -> Unit {
    override fun invoke() {
        observer.activity.hideKeyboard()
    }
}
