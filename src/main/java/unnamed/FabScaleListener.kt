/*
 * On each animation frame, the animated Float is applied as both the X and the Y scale of the
 * floating button inside the price-change FabWithText of the host fragment's view.
 */
package unnamed

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import telsanix.all.ui.custom_views.FabWithText
import telsanix.global_sev.R

internal class FabScaleListener(
    private val host: Fragment
) : ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values; an Int animator would make this cast throw
        // ClassCastException.
        val r = animator.animatedValue as Float
        // requireView throws IllegalStateException if the fragment has no view when a frame
        // arrives.
        val fabPrice : FabWithText = host.requireView().findViewById(R.id.order_view_item_change_price)
        fabPrice.findViewById<FloatingActionButton>(R.id.fab_with_text_fab).scaleX = r
        val fabPriceY : FabWithText = host.requireView().findViewById(R.id.order_view_item_change_price)
        fabPriceY.findViewById<FloatingActionButton>(R.id.fab_with_text_fab).scaleY = r
    }
}
