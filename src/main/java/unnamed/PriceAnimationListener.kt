/*
 * Casts the animator's current value to Float and the target to PriceSheetController on every
 * frame, then writes it into the sheet's views; safe calls skip any view holder that is null.
 */
package unnamed

import android.animation.ValueAnimator

// id 0: fades the sheet icon and overlay, id 1: scales the sheet container
class PriceAnimationListener(val id: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Any id other than 0 or 1 throws on each update.
        when (id) {
            0 -> {
                val opacity = (animator.getAnimatedValue() as Float)
                val sheet = (target as PriceSheetController).fragment
                sheet.sheetViews?.icon?.alpha = opacity
                sheet.sheetViews?.overlay?.alpha = opacity
            }
            1 -> {
                val value = (animator.getAnimatedValue() as Float)
                // Value 0 gives scale 1.0 and value 1 gives 0.8.
                val scale = 1f - (value * 0.2f)
                val sheet = (target as PriceSheetController).fragment
                sheet.sheetViews?.container?.scaleX = scale
                sheet.sheetViews?.container?.scaleY = scale
            }
            else -> throw NullPointerException()
        }
    }
}
