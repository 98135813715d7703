/*
 * Listens to a route map animation. When it ends with notifyOnEnd set, it recenters the map on the
 * first element of the current camera position pair by posting SetCenterOfMap with true and false.
 * Start, repeat and cancel do nothing, and the AnimatedConfig argument is not kept.
 */
package unnamed;

import android.animation.Animator;
import kotlin.Pair;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final RouteMapController presenter;
    public final boolean notifyOnEnd;

    public VisibilityAnimatorListener(RouteMapController presenter, AnimatedConfig animatedConfig, boolean c) {
        this.presenter = presenter;
        this.notifyOnEnd = c;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The value is null until a camera position has been set, and then nothing is posted.
        // Android calls onAnimationEnd after a cancel too, so a cancelled animation also
        // recenters.
        Pair target = this.presenter.cameraPositionLiveData.getValue();
        if (target != null) {
            boolean notify = this.notifyOnEnd;
            if (notify) {
                Coords center = (Coords) target.getFirst();
                this.presenter.postEvent(new MapAction.SetCenterOfMap(center, true, false));
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
