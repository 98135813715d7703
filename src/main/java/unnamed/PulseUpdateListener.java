/*
 * On each frame of the pulse animator, sets both scale axes of the change-price FabWithText's
 * inner round button to the animated value, so the button grows and shrinks evenly.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telsanix.all.ui.custom_views.FabWithText;
import telsanix.global_sev.R;

/** Scales the change-price button's round button to the pulse's value. */
public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OrderViewPagerFragment fragment;

    public PulseUpdateListener(OrderViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Throws ClassCastException unless the animator animates floats, as one made with
        // ValueAnimator.ofFloat does.
        float scale = (Float) animation.getAnimatedValue();
        FabWithText changePrice = (FabWithText) fragment.findCachedView(R.id.order_view_item_change_price);
        // Either lookup can yield null; that frame then changes nothing.
        if (changePrice != null) {
            FloatingActionButton fab = changePrice.getFab();
            if (fab != null) {
                fab.setScaleX(scale);
                fab.setScaleY(scale);
            }
        }
    }
}
