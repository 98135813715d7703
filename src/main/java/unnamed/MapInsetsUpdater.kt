/*
 * Applies each animated EdgeInsets value as padding on the host's map.
 */
package unnamed

import android.animation.ValueAnimator
import unnamed.EdgeInsets as Insets

class MapInsetsUpdater(
    val host: RouteMapController,
    config: AnimatedConfig,
    enabled: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce EdgeInsets values, or this cast throws.
        val insets = animation.animatedValue as Insets
        // Frames that arrive before the map is available are skipped.
        val googleMap = host.googleMap ?: return

        googleMap.setPadding(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        )
    }
}
