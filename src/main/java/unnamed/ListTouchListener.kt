package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe to remove on a driver list: the row under the finger when it goes down
 * (state.selectedPosition) is taken off the list when the finger leaves it more than threshold
 * pixels to the side. Scrolling is left to the list.
 */
class ListTouchListener(
    private val fragment: DriverManagementFragment,
    private val state: DriverManagementFragment.ListState,
    private val threshold: Int
) : View.OnTouchListener {
    private var downX = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val list = view as RecyclerView
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                state.selectedPosition = list.findChildViewUnder(event.x, event.y)
                    ?.let { list.getChildAdapterPosition(it) } ?: -1
            }
            MotionEvent.ACTION_UP -> {
                val position = state.selectedPosition
                state.selectedPosition = -1
                if (position >= 0 && Math.abs(event.x - downX) > threshold) {
                    DriverManagementFragment.getViewModel(fragment).removeDriver(position)
                }
            }
            MotionEvent.ACTION_CANCEL -> state.selectedPosition = -1
        }
        return false
    }
}
