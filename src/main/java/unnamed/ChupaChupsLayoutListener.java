package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the map's centre under the pin's tip (the pin view's centre): once the form is laid out,
 * the map gets the padding that moves its centre there.
 */
public final class ChupaChupsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CustomAddressFragment fragment;
    public EdgeInsets applied;

    public ChupaChupsLayoutListener(CustomAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        View pin = fragment.findViewCached(telsanix.global_sev.R.id.client_address_chupa_chups);
        View map = fragment.findViewCached(telsanix.global_sev.R.id.client_address_map_view);
        if (pin == null || map == null || map.getHeight() == 0) {
            return;
        }
        int[] pinAt = new int[2];
        int[] mapAt = new int[2];
        pin.getLocationInWindow(pinAt);
        map.getLocationInWindow(mapAt);
        int centreX = pinAt[0] - mapAt[0] + pin.getWidth() / 2;
        int centreY = pinAt[1] - mapAt[1] + pin.getHeight() / 2;
        int dx = 2 * centreX - map.getWidth();
        int dy = 2 * centreY - map.getHeight();
        EdgeInsets insets = new EdgeInsets(Math.max(dy, 0), Math.max(dx, 0), Math.max(-dy, 0), Math.max(-dx, 0));
        if (!insets.equals(applied)) {
            applied = insets;
            fragment.eventBus.post(new MapAction.SetMapPadding(insets, false, true, null));
        }
    }
}
