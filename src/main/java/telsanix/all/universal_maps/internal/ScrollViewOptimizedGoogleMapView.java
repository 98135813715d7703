package telsanix.all.universal_maps.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.google.android.gms.maps.MapView;

/**
 * A map inside a scrolling form (the custom address screen): while a finger is on the map, the
 * scrolling parents leave the gesture to the map, so it pans instead of the form scrolling.
 */
public class ScrollViewOptimizedGoogleMapView extends MapView {
    public ScrollViewOptimizedGoogleMapView(Context context) {
        super(context);
    }

    public ScrollViewOptimizedGoogleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewOptimizedGoogleMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                parent.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
