/*
 * An update listener that sets the layout's bottom padding to each animated int and sets the other
 * three sides to zero.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.LinearLayout

class PaddingAnimatorListener(
private val layout: LinearLayout
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.setPadding(
            0,
            0,
            0,
            animation.animatedValue as Int
        )
    }
}
