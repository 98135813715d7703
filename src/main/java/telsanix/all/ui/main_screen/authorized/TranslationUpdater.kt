/*
 * On each animation frame, passes the animated float to the activity's map camera callback, then
 * moves the points container down by that fraction of offset; for example, 0.5 × 200 gives 100 px.
 */
package telsanix.all.ui.main_screen.authorized

import android.animation.ValueAnimator

import unnamed.ResourcesManager

class TranslationUpdater(
    private val offset: Int?,
    private val activity: AuthorizedActivity,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {

        val animatedValue = animation.animatedValue as Float
        activity.mapCameraCallback.onOffsetChanged(animatedValue, false)
        // The offset goes through ResourcesManager.intOrZero because it is nullable.
        activity.pointsBinding?.container?.translationY =
            (animatedValue * ResourcesManager.intOrZero(offset))

    }
}
