package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls the car classes strip so that the target card comes to the start of the strip.
 */
public final class CarClassesSmoothScroller extends LinearSmoothScroller {
    public CarClassesSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
