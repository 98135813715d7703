package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** A see-through layer over the whole screen that takes every touch (while another firm logs in). */
class TransparentOverlayView(context: Context) : View(context) {
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isClickable = true
        isFocusable = true
    }
}
