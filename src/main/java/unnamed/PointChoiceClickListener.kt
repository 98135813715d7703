/*
 * Turns a tap on a point choice button into a type 4 event carrying the point index and the
 * current address. Any index other than 0 or 1 throws NullPointerException, and no address means
 * no event.
 */
package unnamed

import android.view.View

class PointChoiceClickListener(
    private val whichPoint: Int,
    private val fragment: FavoriteAddressFormFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val point = when (whichPoint) {
            0 -> 0
            1 -> 1
            else -> throw NullPointerException()
        }
        val viewModel = fragment.viewModel
        val address = viewModel.address.value ?: return
        val pair = Pair(point, address)
        val event = AddressUiEvent(4, pair)
        viewModel.mutableEvents.value = event

        // setValue delivers to active observers before returning, so the fragment handles the
        // event first; the reset to null keeps it from being handled again.
        viewModel.mutableEvents.value = null
    }
}
