package unnamed

import androidx.core.widget.NestedScrollView

/** Hands each scroll of a NestedScrollView to [handler] (the view, new x and y, old x and y). */
class ScrollChangeListener(
    private val handler: (NestedScrollView?, Int, Int, Int, Int) -> Unit
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        handler(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
