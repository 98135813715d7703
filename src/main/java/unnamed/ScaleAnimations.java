/*
 * Builds a scale animation for a view: an AnimatorSet that runs scaleX and scaleY together, both
 * from the same start value to the same end value. The static $default entry first fills in
 * omitted arguments from a bit mask.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleAnimations {
    public static final ScaleAnimations INSTANCE = new ScaleAnimations();

    public static Animator scaleAnimator$default(ScaleAnimations scaleAnimations, View view, Pair scaleFromTo, long duration, boolean infinite, int mask) {
        // mask bit 4: default duration, bit 8: default (non-repeating) mode
        if ((mask & 4) != 0) {
            duration = 100;
        }
        if ((mask & 8) != 0) {
            infinite = false;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(scaleFromTo, "scaleFromTo");
        AnimatorSet animatorSet = new AnimatorSet();
        // Pair values are read as Number, so Integer or Float pairs both work; for example (1,
        // 1.2) grows the view by a fifth.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", ((Number) scaleFromTo.getFirst()).floatValue(), ((Number) scaleFromTo.getSecond()).floatValue());
        if (infinite) {
            // Repeat mode 1 restarts from the start value each cycle, and a count of -1 repeats
            // without end.
            scaleXAnim.setRepeatMode(1);
            scaleXAnim.setRepeatCount(-1);
        }
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", ((Number) scaleFromTo.getFirst()).floatValue(), ((Number) scaleFromTo.getSecond()).floatValue());
        if (infinite) {
            scaleYAnim.setRepeatMode(1);
            scaleYAnim.setRepeatCount(-1);
        }
        animatorSet.playTogether(scaleXAnim, scaleYAnim);
        // Set on the AnimatorSet, the duration applies to both children, so both axes take the
        // same time, 100 ms by default.
        animatorSet.setDuration(duration);
        return animatorSet;
    }
}
