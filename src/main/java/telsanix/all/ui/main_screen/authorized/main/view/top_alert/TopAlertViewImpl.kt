/*
 * A text view whose text, background colour and tap action follow a TopAlertState. setState
 * records the state and picks a string and colour resource for it, plus a click handler for the
 * actionable case only, and show applies all three together. Centre gravity, padding and white
 * text are set once at construction, so only text, colour and click change per state.
 */
package telsanix.all.ui.main_screen.authorized.main.view.top_alert

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import telsanix.global_sev.R
import unnamed.TopAlertState

/**
 * The strip above the route points that tells the connection state: back online, offline, or
 * (with orders hidden behind the map) a tap that leads back to them.
 */
class TopAlertViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /**
     * Readable from outside but written only by setState, and null until the first call.
     */
    var state: TopAlertState? = null
        private set

    init {
        gravity = Gravity.CENTER
        // Turns 8 dp into pixels. For example, a density of 2.0 gives 16 px on every side.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
    }

    fun setState(state: TopAlertState) {
        this.state = state
        when (state) {
            TopAlertState.Online -> show(R.string.top_alert_online, R.color.topAlertOnline, null)
            TopAlertState.Offline -> show(R.string.top_alert_offline, R.color.topAlertOffline, null)
            is TopAlertState.Actionable -> show(R.string.top_alert_orders, R.color.topAlertActionable, state.onClick)
        }
    }

    private fun show(text: Int, color: Int, onClick: OnClickListener?) {
        setText(text)
        setBackgroundColor(ContextCompat.getColor(context, color))
        // Clickability is set after the listener so that a null handler also turns it off, and the
        // Online and Offline strips do not react to taps.
        setOnClickListener(onClick)
        isClickable = onClick != null
    }
}
