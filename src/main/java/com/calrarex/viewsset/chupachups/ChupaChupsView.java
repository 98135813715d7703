package com.calrarex.viewsset.chupachups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import telsanix.global_sev.R;

/**
 * The pin over the custom address screen's map: its tip marks the map's centre (this view's
 * centre). While the map is dragged (picking) the pin is lifted, and it drops back when the map
 * settles.
 */
public final class ChupaChupsView extends FrameLayout {
    /** How high the pin is lifted while picking, in px. */
    private final float lift;
    public final ImageView pin;
    public boolean picking;

    public ChupaChupsView(Context context) {
        this(context, null);
    }

    public ChupaChupsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lift = 16 * density;
        int size = (int) (48 * density);
        pin = new ImageView(context);
        pin.setImageResource(R.drawable.red_marker_for_route);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        // The pin's tip (its bottom edge) sits on the centre.
        params.bottomMargin = size / 2;
        addView(pin, params);
    }

    public void setPicking(boolean picking) {
        this.picking = picking;
        pin.animate().translationY(picking ? -lift : 0F).setDuration(150L).start();
    }
}
