/*
 * Applies each animated Int value as the layout's bottom padding, setting left, top and right
 * padding to zero.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.LinearLayout

class PaddingUpdateListener(private val layout: LinearLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        layout.setPadding(0, 0, 0, valueAnimator.getAnimatedValue() as Int)
    }
}
