/*
 * Finishes the cross-icon half of the voice/clear button switch: when the first scale animation
 * ends, it puts the cross drawable on the button and starts a second scale animation from
 * ResourcesManager.createScaleAnimator with 100 and 0. showClearButton attaches it, and only the
 * end callback does anything.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telsanix.global_sev.R;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DrawableSpec.ResourceSpec;

public final class CrossIconAnimListener implements Animator.AnimatorListener {
    public final FloatingActionButton button;

    @Override
    public void onAnimationEnd(Animator animator) {
        FloatingActionButton b = this.button;
        int res = R.drawable.ic_cross;
        Integer color = R.color.colorLightBackground;
        DrawableSpec.Insets sz = ImageSize.size24x24dp;
        // If the shared 24 dp size has not been set yet, this throws
        // UninitializedPropertyAccessException instead of building the drawable.
        if (sz == null) {
            Intrinsics.throwUninitializedPropertyAccessException("size24x24dp");
            throw null;
        }
        ResourceSpec resPC24dp = new ResourceSpec(res, color, sz, 0, 8);
        Drawable drawableResPC24dp = resPC24dp.toDrawable();
        b.setImageDrawable(drawableResPC24dp);
        Animator anim = ResourcesManager.createScaleAnimator(this.button, 100, 0);
        anim.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public CrossIconAnimListener(FloatingActionButton button) {
        this.button = button;
    }
}
