/*
 * Routes authorization events to the authorized activity, choosing an action by the event's
 * numeric kind: showing a snackbar message, replacing the main fragment container with a
 * PagerFragment, or starting a new order either directly or after a confirmation dialog. The
 * payload's type depends on the kind. It is a String for 2000, 2001, 2002 and 2004, and a Pair of
 * callback and point list for 2003. A payload of another type throws ClassCastException. Kinds not
 * listed fall through the when and are ignored.
 */
package unnamed

import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.applyAppStyle
import unnamed.ResourcesManager.Companion.hideKeyboard
import unnamed.ResourcesManager.Companion.showFragmentInActivity

class AuthorizedEventObserver<T> constructor(val activity: AuthorizedActivity) : Observer<AuthEvent> {
    override fun onChanged(authEvent: AuthEvent) {
        when(authEvent.kind) {
            // Payload is the message text. The snackbar appears only if the activity's binding and
            // drawer layout exist, otherwise the event is silently dropped. The duration 2000 is
            // passed as a custom length in milliseconds.
            2000 -> {
                // Показываем сообщение в Snackbar
                activity.binding?.drawerLayout?.apply {
                    Snackbar
                        .make(this, authEvent.payload as String, 2000)
                        .apply {
                            applyAppStyle()
                        }.show()
                }
            }
            // Same as 2002 and 2004, except that it also closes the PinCodeChooser sheet after the
            // pager is shown; a missing tag or a fragment of another type leaves nothing to
            // dismiss.
            2001 -> {
                activity.hideKeyboard()
                val fragment = PagerFragment.newInstance(authEvent.payload as String)
                activity.supportFragmentManager.showFragmentInActivity(fragment, R.id.general_view_fragment_container)

                // Закрываем открытый фрагмент PinCodeChooser
                activity.supportFragmentManager.findFragmentByTag("PinCodeChooser")?.let {
                    if (it is BaseBottomSheetFragment) {
                        it.dismissBottomSheet()
                    }
                }
            }
            2002 -> {
                activity.hideKeyboard()
                val fragment = PagerFragment.newInstance(authEvent.payload as String)
                activity.supportFragmentManager.showFragmentInActivity(fragment, R.id.general_view_fragment_container)
            }
            2003 -> {
                // Unchecked cast: first is the action that creates the order, second is the
                // route's points.
                val eventPayload = authEvent.payload as Pair<() -> Unit, List<Point>>

                // When the created-orders list is in the IN_CREATED_ORDERS state, the action is
                // not run here but handed with the whole payload to the dialog's yes handler.
                if (AuthorizedActivity.getCreatedOrdersViewModel(activity).statusLive.value == OrderListState.IN_CREATED_ORDERS) {
                    // Returning leaves onChanged, so the event is dropped rather than queued while
                    // the exit dialog is up.
                    if (activity.exitDialogShown) return

                    val dontAskAnymoreText = ResourcesManager.instance.getString(R.string.dont_ask_anymore)

                    val textMessage = ResourcesManager.instance.getString(R.string.are_you_want_to_create_new_order)

                    YandexAlertDialogFragment().apply {
                        onYesClick = OrderDialogListener(this@AuthorizedEventObserver, eventPayload)
                        onNoClick = null
                        yesText = ""
                        titleResId = null
                        noText = ""
                        title = textMessage
                        dismissOnClick = true
                        textFieldVisible = false
                        allowEmptyText = true
                        this.dontAskAnymoreText = dontAskAnymoreText
                        dontAskAnymoreVisible = false
                        layoutSwapped = true
                        checkboxVisible = false
                        hint = null
                    }.showAlert(
                        activity.supportFragmentManager,
                        R.id.general_view_fragment_container
                    )
                } else {
                    // Outside the created-orders state the action runs at once, without
                    // confirmation.
                    eventPayload.first.invoke()

                    // Если в маршруте не меньше двух точек
                    if (eventPayload.second.size >= 2) {
                        // Routes with zero or one point leave the sheet state unchanged.
                        activity.setSheetState(3)
                    }
                }
            }
            2004 -> {
                activity.hideKeyboard()
                val fragment = PagerFragment.newInstance(authEvent.payload as String)
                activity.supportFragmentManager.showFragmentInActivity(fragment, R.id.general_view_fragment_container)
            }
        }
    }

}
