package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Takes every touch on the view it is set on, so nothing under the view gets it. */
object TouchConsumer : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
