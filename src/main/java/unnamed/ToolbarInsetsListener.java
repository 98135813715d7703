/*
 * Window insets listener that records insets on a CollapsingToolbarLayout and returns them with
 * the system window part consumed.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class ToolbarInsetsListener implements WindowInsetsListener {
    public final CollapsingToolbarLayout layout;

    public ToolbarInsetsListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.layout = collapsingToolbarLayout;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsets) {
        CollapsingToolbarLayout collapsingToolbarLayout = this.layout;
        collapsingToolbarLayout.getClass();
        InsetsCompat insets = null;
        AtomicInteger atomicInteger = ViewCompat.a;
        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            insets = windowInsets;
        }
        // requestLayout runs only when the stored value changes, so repeated equal insets cause no
        // extra layout pass.
        if (!ObjectUtils.areEqual(collapsingToolbarLayout.C, insets)) {
            collapsingToolbarLayout.C = insets;
            collapsingToolbarLayout.requestLayout();
        }
        // Returns the insets with the system window part consumed.
        return windowInsets.consumeSystemWindowInsets();
    }
}
