/*
 * Reacts to a Boolean LiveData value in one of three ways chosen by kind, and each way casts
 * activity to AuthorizedActivity. Kind 0 shows or hides the map marker state and resets its
 * selection to 0. Kind 1 adds or removes a TransparentOverlayView on the window's content view and
 * keeps it in mapController. Kind 2 clears the container background, closes any tagged
 * ProgressDialogFragment and, on true, shows a new one. Any other kind does nothing.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

class FlagObserver<T>(val kind: Int, val activity: Any) : Observer<T> {

    override fun onChanged(data: T) {
        when (kind) {
            0 -> {
                // The cast fails for a value that is not a Boolean, so this observer only suits
                // Boolean sources.
                val show: Boolean = data as Boolean
                val markerState = (activity as AuthorizedActivity).mapMarkerState
                markerState?.setVisible(show)
                val markerState2 = (activity as AuthorizedActivity).mapMarkerState
                markerState2?.setSelection(0)
            }
            1 -> {
                val show: Boolean = data as Boolean

                val activity = activity as AuthorizedActivity

                if (show) {
                    // The early return stops repeated true values from stacking a second overlay
                    // on the first.
                    if (activity.mapController != null) return
                    //Создаем оверлей
                    activity.mapController = TransparentOverlayView(activity)
                    val contentView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                    contentView.addView(activity.mapController!!)
                } else {
                    //Удаляем оверлей
                    val mapController = activity.mapController
                    if (mapController != null) {
                        val contentView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                        contentView.removeView(mapController)
                    }
                    // mapController is cleared even when nothing was removed, so the next true
                    // always builds a fresh overlay.
                    activity.mapController = null
                }
            }
            2 -> {
                val show: Boolean = data as Boolean
                val activity: AuthorizedActivity = activity as AuthorizedActivity
                activity.binding?.container?.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.colorFullTransparent)
                )

                val fragment = activity.getSupportFragmentManager().findFragmentByTag("ckslckasvkj") as? ProgressDialogFragment
                // The old dialog is closed first, so false only dismisses it and true replaces it
                // without stacking.
                fragment?.close()

                // Если идет вход под другой фирмой, показываем режим загрузки
                if (show) {
                    val message = activity.getString(R.string.login_via_other_firm_progress_message)

                    val dialog = ProgressDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("mskg", message)
                    dialog.setArguments(bundle)
                    // The dialog is placed in general_view_fragment_container rather than in its
                    // own window.
                    dialog.showInContainer(activity.getSupportFragmentManager(), R.id.general_view_fragment_container)
                }
            }
        }
    }
}
