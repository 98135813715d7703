/*
 * On each animation frame, the point at the animated Int index is appended to the owner's
 * polyline, and the list is assigned back to it.
 */
package unnamed

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng

internal class ListItemAddListener(
    private val owner: TransitionAnimationController,
    private val items: List<LatLng>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Indices must stay within items; any index the animator skips is never added.
        val i = valueAnimator.animatedValue as Int
        val linesNode = owner.polyline!!.points
        linesNode.add(items[i])
        owner.polyline!!.points = linesNode
    }
}
