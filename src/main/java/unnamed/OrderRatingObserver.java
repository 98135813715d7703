/*
 * Runs one of two LiveData reactions for OrderRatingFragment, chosen by type. Type 0 takes the
 * value as progress visibility: the progress card is shown and the content container hidden, or
 * the reverse. Type 1 takes it as the submitting flag: while true the submit button is disabled
 * and the fragment's shimmer started; when false the button is re-enabled and the shimmer animator
 * cancelled. Any other type throws.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import telsanix.all.ui.custom_views.ShimmerMaterialButton;
import telsanix.all.ui.extra_views.CardViewProgress;
import telsanix.global_sev.R;

public final class OrderRatingObserver<T> implements Observer {
    public final int type;
    /**
     * Cast to OrderRatingFragment in both branches.
     */
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            Boolean submitting = (Boolean) o;
            Button button = (ShimmerMaterialButton) ((OrderRatingFragment) target).findViewCached(R.id.order_rating_submit);
            button.setEnabled(!submitting);
            if (submitting) {
                OrderRatingFragment fragment = (OrderRatingFragment) target;
                fragment.submitAnimation.start((ShimmerMaterialButton) fragment.findViewCached(R.id.order_rating_submit));
            } else {
                // The animator may not exist yet if submitting never became true.
                ObjectAnimator animator = ((OrderRatingFragment) target).submitAnimation.animator;
                if (animator != null) {
                    animator.cancel();
                }
            }
            return;
        }
        Boolean visible = (Boolean) o;
        CardViewProgress progress = (CardViewProgress) ((OrderRatingFragment) target).findViewCached(R.id.order_rating_progress);
        ResourcesManager.setVisibleOrGone(progress, visible);
        ResourcesManager.setVisibleOrGone((ConstraintLayout) ((OrderRatingFragment) target).findViewCached(R.id.order_rating_container), !visible);
    }

    public OrderRatingObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
