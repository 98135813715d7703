/*
 * Function object that passes its activity to ResourcesManager.hideKeyboard.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class DismissSheetAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        ResourcesManager.hideKeyboard(activity)
    }
}
