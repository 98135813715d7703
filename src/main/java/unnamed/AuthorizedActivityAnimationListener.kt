/*
 * Fades and slides the activity's button views together as a ValueAnimator runs, reading its
 * animated value as a 0 to 1 fraction. For example, with distance 100 and value 0.25, fading in
 * gives alpha 0.25 and translationY -75, while fading out gives alpha 0.75 and -25.
 */
package unnamed

import android.animation.ValueAnimator
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity

class AuthorizedActivityAnimationListener(
    val activity: AuthorizedActivity,
    val fadeIn: Boolean,
    val translationDistance: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val translation: Float? = (animation.animatedValue as Float).let { alpha ->
            activity.collectButtonViews().toList()
                .forEach { button -> button.alpha = if (fadeIn) alpha else 1f - alpha }
            if (fadeIn)
                (-translationDistance) * (1f - alpha)
            else
                -(translationDistance * alpha)
        }
        activity.collectButtonViews().toList().forEach { button ->
            translation?.let { button.translationY = it }
        }
    }
}
