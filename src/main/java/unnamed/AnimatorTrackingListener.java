/*
 * Keeps animator collections in step with an animation's life: a started animator joins the
 * owner's current set, and an ended one is removed from both the shared collection and that set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorTrackingListener extends AnimatorListenerAdapter {
    public final AnimatorOwner state;
    public final ArrayCollection animators;

    public AnimatorTrackingListener(AnimatorOwner owner, ArrayCollection animators) {
        this.state = owner;
        this.animators = animators;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animators.remove(animator);
        this.state.currentAnimators.remove(animator);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.state.currentAnimators.add(animator);
    }
}
