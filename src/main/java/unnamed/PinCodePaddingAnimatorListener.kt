/*
 * Sets the layout's bottom padding to each animated Int value, with the other sides set to zero.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.FrameLayout

class PinCodePaddingAnimatorListener(private val layout: FrameLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        layout.setPadding(0, 0, 0, animator.animatedValue as Int)
    }
}
