/*
 * RecyclerView with the overscroll glow turned off that does not handle touch itself, so users
 * cannot scroll it by dragging.
 */
package telsanix.all.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView where drag is disabled
 */
public final class StaticRecyclerView extends RecyclerView {

    public StaticRecyclerView(final Context context, final AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNull(context);
        // 2 is View.OVER_SCROLL_NEVER.
        this.setOverScrollMode(2);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Returning false leaves scroll gestures unhandled by the list.
        return false;
    }
}
