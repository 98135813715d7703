/*
 * Click handler that deletes a past order from the history screen. It disables and greys the
 * delete button, calls the rides client on the IO dispatcher, then on the main thread shows a
 * toast, starts a separate deleteLastRide job with the view model's repository and selected ride,
 * and navigates back. On failure it prints the trace, shows an error toast and restores the
 * button.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.getColorStateListCompat
import unnamed.ResourcesManager.Companion.showToast

class DeleteOrderListener(
    private val fragment: AllOrderHistoryFragment,
    private val activity: FragmentActivity,
    private val lastRide: Order2
) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.findCachedViewById(R.id.all_history_delete_order) as MaterialButton).isEnabled = false
        (fragment.findCachedViewById(R.id.all_history_delete_order) as MaterialButton).backgroundTintList =
            activity.getColorStateListCompat(R.color.colorDisabled)

        val lastRidesClientImpl: LastRidesClient = LastRidesClientImpl()
        fragment.scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    lastRidesClientImpl.deleteLastRide(lastRide.id)

                    // UI work after the network call switches back to the main dispatcher, and
                    // fragment.activity is checked again because the fragment may have been
                    // detached while the request was running.
                    withContext(Dispatchers.Main) {
                        if (fragment.activity != null) {
                            fragment.activity?.showToast(fragment.getString(R.string.order_was_removed))
                        }
                        fragment.rideHistoryViewModel?.let { vmodel ->
                            vmodel.selectedRideData.value?.let { ui ->
                                val repository = vmodel.repository
                                // This job runs in GlobalScope rather than fragment.scope, so it
                                // is not tied to the fragment's lifetime.
                                GlobalScope.launch {
                                    deleteLastRide(
                                        repository,
                                        ui
                                    )
                                }
                            }
                        }

                        fragment.activity?.onBackPressed()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    withContext(Dispatchers.Main) {
                        val currentActivity = fragment.activity
                        // The error toast and the re-enabled button appear only while the fragment
                        // still has an activity; otherwise the failure is only printed.
                        if (currentActivity != null) {
                            currentActivity.showToast(fragment.getString(R.string.error_while_try_to_remove_order))
                            (fragment.findCachedViewById(R.id.all_history_delete_order) as MaterialButton).isEnabled = true
                            (fragment.findCachedViewById(R.id.all_history_delete_order) as MaterialButton).backgroundTintList =
                                currentActivity.getColorStateListCompat(R.color.colorPrimaryDark)
                        }
                    }
                }
            }
        }
    }
}
