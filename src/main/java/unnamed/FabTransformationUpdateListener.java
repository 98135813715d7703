/*
 * Forces a view to redraw on every frame of a FAB transformation animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class FabTransformationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View transformView;

    /**
     * Keeps only the view; the behavior argument is not stored.
     */
    public FabTransformationUpdateListener(FabTransformationBehavior fabTransformationBehavior, View transformView) {
        this.transformView = transformView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = transformView;
        // Invalidating schedules a redraw, so each animated value is repainted.
        view.invalidate();
    }
}
