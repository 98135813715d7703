/*
 * Adapts a ValueAnimator to a one-float callback: each animation frame's current value goes
 * straight to the stored callback, and the bridge keeps no other state.
 */
package unnamed;

import android.animation.ValueAnimator;

/* Forwards each animated value to a callback */
public class AnimationBridge implements ValueAnimator.AnimatorUpdateListener {

    public final TransitionAnimationController.UpdateCallback callback;

    public AnimationBridge(TransitionAnimationController rendererAPI, TransitionAnimationController.UpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a Float animated value, such as ofFloat produces; any other type throws
        // ClassCastException here.
        callback.onUpdate((float)animation.getAnimatedValue());
    }
}
