/*
 * On each frame, moves the host's animated view up by the animator's Float value; for example, 40
 * gives translationY -40.
 */
package unnamed

import android.animation.ValueAnimator

class TranslationUpdateListener(private val host: TranslationHost) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        host.animatedView?.translationY = -(animator.animatedValue as Float)
    }
}
