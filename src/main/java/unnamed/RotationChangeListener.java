/*
 * Before each draw it reads the rotation of owner field y. When that rotation differs from the
 * cached r, it stores the new value and calls w.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class RotationChangeListener implements ViewTreeObserver.OnPreDrawListener {
    public final za1 owner;

    public RotationChangeListener(za1 za1Var) {
        this.owner = za1Var;
    }

    @Override
    public boolean onPreDraw() {
        za1 za1Var = this.owner;
        float rotationProperty = za1Var.y.getRotation();
        if (za1Var.r != rotationProperty) {
            za1Var.r = rotationProperty;
            za1Var.w();
            // Both paths return true, so drawing is never cancelled.
            return true;
        }
        return true;
    }
}
