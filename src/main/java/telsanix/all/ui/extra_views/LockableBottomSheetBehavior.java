/*
 * Lets a single public flag switch off user-driven movement of a bottom sheet. While enabled is
 * false, touch interception, touch handling, nested pre-fling and nested-scroll start all return
 * false, and nested pre-scroll and stop are skipped, so super never sees these events. The flag is
 * read on every call, so changing it takes effect from the next event. Methods not overridden here
 * are not gated.
 */
package telsanix.all.ui.extra_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A [BottomSheetBehavior] whose touch and nested scroll handling can be switched off.
 */
public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    // When false, touch and nested scroll events are ignored.
    public boolean enabled = true;

    /**
     * No-argument form for instances created in code.
     */
    public LockableBottomSheetBehavior() {
    }

    @Override
    public boolean onInterceptTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        // && short-circuits, so super is not called at all when disabled.
        return this.enabled && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        return this.enabled && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onNestedPreFling(final CoordinatorLayout coordinatorLayout, final V child, final View target, final float velocityX, final float velocityY) {
        return this.enabled && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final V child, final View target, final int dx, final int dy, final int[] consumed, final int type) {
        if (this.enabled) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    /**
     * When enabled, super resets the last nested scroll and accepts only vertical nested scrolls
     * (axis bit 2).
     */
    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final V child, final View directTargetChild, final View target, final int axes, final int type) {
        // Returning false declines the nested scroll, so the parent does not route that scroll's
        // later callbacks here.
        return this.enabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout coordinatorLayout, final V child, final View target, final int type) {
        // If enabled turns false after a nested scroll has started, super does not receive the
        // stop for that scroll.
        if (this.enabled) super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /**
     * Two-argument form used when the behavior is declared in a layout.
     */
    public LockableBottomSheetBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
