package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.romainpiel.shimmer.ShimmerViewHelper;

import telsanix.all.ui.custom_views.ShimmerMaterialButton;

/**
 * The shimmer that runs over the rating's submit button while the rating is sent: the gradient
 * sweeps across the button again and again until {@link #animator} is cancelled.
 */
public final class ShimmerAnimator {
    /** The running sweep; null until the first start. */
    public ObjectAnimator animator;

    public void start(final ShimmerMaterialButton button) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        Runnable sweep = new Runnable() {
            @Override
            public void run() {
                button.setShimmering(true);
                animator = ObjectAnimator.ofFloat(button, "gradientX", 0f, (float) button.getWidth());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(1000L);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        button.setShimmering(false);
                        button.postInvalidate();
                    }
                });
                animator.start();
            }
        };
        // The button's gradient is made on its first layout; the sweep starts once it is there.
        if (button.isSetUp()) {
            sweep.run();
        } else {
            button.setAnimationSetupCallback(new ShimmerViewHelper.AnimationSetupCallback() {
                @Override
                public void onSetupAnimation(android.view.View target) {
                    sweep.run();
                }
            });
        }
    }
}
