/*
 * Handles each observed value as a secondary-feature event in the given fragment, choosing the
 * action by the event's kind. Kinds 0 to 4 dial a phone number, ask the view model to open the
 * firm chooser, emit a menu position, go back, or show the ride rating sheet. Any other kind does
 * nothing.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.isFragmentExists
import unnamed.ResourcesManager.Companion.orFalse

class SecondaryFeaturesObserver<T>(private val fragment: SecondaryFeaturesFragment) :
    Observer<T?> {
    override fun onChanged(t: T?) {
        // The cast throws if a null or a value of another type arrives.
        val event = t as SecondaryFeatureEvent
        when (event.kind) {
            // Call the given phone number
            0 -> {
                val phone = event.payload as String
                if (phone.isNotEmpty()) {
                    fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }
            }
            // Open the firm chooser
            1 -> {
                fragment.secondaryFeaturesViewModel.mutableEvents.value =
                    SecondaryFeaturesEvent.OpenChoosingFirmFragmentEvent
            }
            2 -> {
                val menu = event.payload as Int
                fragment.secondaryFeaturesViewModel.emitPosition(1, menu)
            }
            // Back navigation
            3 -> {
                fragment.activity?.onBackPressed()
            }
            // Show the ride rating sheet unless it is already shown
            4 -> {
                if (!fragment.activity?.isFragmentExists("RateMyRide").orFalse()) {
                    val order = event.payload as Order
                    // Stops handling when there is no activity, and the destroyed check below
                    // keeps the sheet from being shown on a fragment manager that is torn down.
                    val fragmentManager = fragment.activity?.supportFragmentManager ?: return
                    if (!fragmentManager.isDestroyed) {
                        OrderRatingFragment.newInstance(order)
                            .showSheet(fragmentManager, R.id.general_view_fragment_container, "RateMyRide")
                    }
                }
            }
        }
    }
}
