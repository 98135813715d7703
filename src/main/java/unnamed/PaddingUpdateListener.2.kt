/*
 * Sets the layout's bottom padding to the animator's current Int value on each frame, zeroing the
 * other paddings.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.LinearLayout

class PaddingUpdateListener(private val layout: LinearLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        with(layout) {
            setPadding(0, 0, 0, animator.animatedValue as Int)
        }
    }
}
