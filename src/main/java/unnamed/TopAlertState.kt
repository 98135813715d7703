package unnamed

import android.view.View

/** What the main screen's top alert (TopAlertViewImpl) shows. */
sealed class TopAlertState {
    /** The connection came back. */
    object Online : TopAlertState()

    /** The server can't be reached. */
    object Offline : TopAlertState()

    /** The created orders are hidden behind the map: a tap brings them back. */
    class Actionable(val onClick: View.OnClickListener) : TopAlertState()
}
