/*
 * Follows one show or hide animation of a FabController. At the start it makes the view visible,
 * marks the animation as running and records the animator. At the end it clears both, and unless
 * the animation was cancelled it sets the final visibility and calls the hidden callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CollapseAnimatorListener extends AnimatorListenerAdapter {
    public final boolean show;
    public final FabController owner;
    public final FabController.InternalVisibilityListener callback;
    /**
     * Set by onAnimationCancel, which Android calls before onAnimationEnd, so the end step skips
     * the final visibility; reset at each start.
     */
    public boolean cancelled;

    public CollapseAnimatorListener(FabController owner, boolean show, FabController.InternalVisibilityListener callback) {
        this.owner = owner;
        this.show = show;
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.animState = 0;
        this.owner.currentAnimator = null;
        if (!this.cancelled) {
            // show true passes 8 and false passes 4.
            this.owner.view.setVisibilityAndRecord(this.show ? 8 : 4, this.show);
            if (this.callback != null) {

                // The callback is cast to FabVisibilityListener, so any other implementation of
                // InternalVisibilityListener throws ClassCastException here.
                FabVisibilityListener visibilityListener = (FabVisibilityListener) this.callback;

                visibilityListener.listener.onHidden(visibilityListener.button);
            }
        }

    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.owner.view.setVisibilityAndRecord(0, this.show);
        // 1 marks a running animation; onAnimationEnd puts it back to 0.
        this.owner.animState = 1;
        this.owner.currentAnimator = animator;
        this.cancelled = false;
    }
}
