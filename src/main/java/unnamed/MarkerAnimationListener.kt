/*
 * Scales the icon of one car marker on each animation frame, using the animated Int as the size
 * multiplier and keeping the icon centred on its point. When the value reaches 1, the marker is
 * removed from the map and its entry dropped from the owner's markers. A missing entry skips the
 * frame.
 */
package unnamed

import android.animation.ValueAnimator
import unnamed.ResourcesManager.Companion.toDescriptor

/** Обновление иконки маркера в зависимости от прогресса анимации */
class MarkerAnimationListener(
    private val owner: CarMarkerRenderer,
    private val index: Int
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val sizeMultiplier = animation.animatedValue as Int
        owner.markers[index]?.apply {
            setIcon(owner.getScaledIcon(sizeMultiplier).toDescriptor())
            setAnchor(0.5f, 0.5f)

            if (sizeMultiplier == 1) {
                remove()
                owner.markers.remove(index)
            }
        }
    }
}
