package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * The favourite addresses header's alpha fades: one running fade per view, so a new fade on a view
 * cancels the old one (FavoriteAddressesHeaderListener does that through runningAnimators).
 */
object AlphaAnimator {
    @JvmField
    val runningAnimators = HashMap<View, ObjectAnimator>()
}

/** A finished fade leaves runningAnimators. */
class FadeOutAnimationListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (AlphaAnimator.runningAnimators[view] === animation) AlphaAnimator.runningAnimators.remove(view)
    }
}

/** A finished fade leaves runningAnimators. */
class FadeInAnimationListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (AlphaAnimator.runningAnimators[view] === animation) AlphaAnimator.runningAnimators.remove(view)
    }
}

/**
 * Drives the app bar's shadow from the animator's 0..1 value: kind 0 (the list reached the
 * collapsed header) raises it to 4dp, kind 1 (the header opens again) lowers it to none.
 */
class AppBarAnimatorUpdateListener(
    private val kind: Int,
    private val appBar: AppBarLayout,
    private val flag: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        val fraction = if (kind == 0) progress else 1f - progress
        ViewCompat.setElevation(appBar, ResourcesManager.dpToPx(4f) * fraction)
    }
}

/** The header's collapse animation needs nothing at its ends. */
class ExpandAnimationListener : AnimatorListenerAdapter()

/** The header's expand animation needs nothing at its ends. */
class CollapseAnimationListener : AnimatorListenerAdapter()
