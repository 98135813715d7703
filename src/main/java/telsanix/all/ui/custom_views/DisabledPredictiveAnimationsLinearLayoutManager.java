/*
 * Vertical, non-reversed linear layout manager that reports no support for predictive item
 * animations.
 */
package telsanix.all.ui.custom_views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager with disabled predictive animations
 */
public final class DisabledPredictiveAnimationsLinearLayoutManager extends LinearLayoutManager {
    public DisabledPredictiveAnimationsLinearLayoutManager(final Context context) {
        // 1 is LinearLayoutManager.VERTICAL, and false keeps items in top-to-bottom order.
        super(context, 1, false);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
