/*
 * Holds up to three animators for a map polyline and can cancel all of them. It also reports
 * whether the system animation settings are at their defaults. cancelAnimations cancels the set
 * first, then each single animator, and finally clears all three fields so that a repeated cancel
 * finds nothing to stop.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.provider.Settings;

import com.google.android.gms.maps.model.Polyline;

public final class TransitionAnimationController {
    public final Polyline host;
    public AnimatorSet animatorSet;
    public ValueAnimator initialAnimation;
    public ValueAnimator secondAnimation;

    public TransitionAnimationController(Polyline host) {
        this.host = host;
    }

    /**
     * Returns true only when both global scales are exactly 1. A setting that is absent counts as
     * 1. Example: a duration scale of 0.5 gives false.
     */
    public final boolean isDefaultAnimatorScale() {
        float durationScale = android.provider.Settings.Global.getFloat(ResourcesManager.getSharedApplication().getContentResolver(), "animator_duration_scale", 1.0F);
        float transitionScale = Settings.Global.getFloat(ResourcesManager.getSharedApplication().getContentResolver(), "transition_animation_scale", 1.0F);
        return durationScale == 1.0F && transitionScale == 1.0F;
    }

    public final void cancelAnimations() {
        AnimatorSet set = (AnimatorSet)animatorSet;
        ValueAnimator valueAnimator;
        if (set != null) {
            set.cancel();
        }

        valueAnimator = (ValueAnimator)initialAnimation;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        valueAnimator = (ValueAnimator)secondAnimation;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        // Clearing the fields after cancelling drops the references to the finished animators, and
        // it also makes the null checks above skip them on the next call.
        initialAnimation = (ValueAnimator)null;
        secondAnimation = (ValueAnimator)null;
        animatorSet = (AnimatorSet)null;
    }

    // Members for the main screen
    /** Told each value of the route's transition animation (AnimationBridge hands them on). */
    public interface UpdateCallback {
        void onUpdate(float value);
    }
}
