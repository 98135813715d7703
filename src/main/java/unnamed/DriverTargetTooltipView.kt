/*
 * A dark frame around one centred white line of driver_target_tooltip text.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import telsanix.global_sev.R

/** The info window over the ring the driver is heading to. */
class DriverTargetTooltipView(context: Context) : FrameLayout(context) {
    /**
     * Built before init adds it, since property initializers and init blocks run in source order.
     */
    val text: TextView = TextView(context).apply {
        setText(R.string.driver_target_tooltip)
        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        gravity = Gravity.CENTER
        val padding = ResourcesManager.dpToPxInt(8)
        // Integer halving: 21 px at the sides gives 10 px at top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorDarkBackground))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
