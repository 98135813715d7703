package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline

/** The route line the controller's animations draw into. */
val TransitionAnimationController.polyline: Polyline?
    get() = host

/**
 * The second pass of a drawn line: the line is taken back from its start, point by point, so it
 * seems to run towards its end (the animated Int is the first point kept).
 */
class SecondaryAnimationUpdater(private val owner: TransitionAnimationController) : ValueAnimator.AnimatorUpdateListener {
    private var fullLine: List<LatLng>? = null

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val line = owner.polyline ?: return
        val points = fullLine ?: ArrayList(line.points).also { fullLine = it }
        val first = (animation.animatedValue as Int).coerceIn(0, points.size)
        line.points = ArrayList(points.subList(first, points.size))
    }
}

/** Draws the line again after both passes, until the controller cancels its animations. */
class AnimationSequenceListener(private val owner: TransitionAnimationController) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled && owner.animatorSet === animation) {
            owner.polyline?.points = emptyList()
            animation.start()
        }
    }
}
