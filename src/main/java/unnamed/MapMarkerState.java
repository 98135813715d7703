package unnamed;

import android.view.View;

/**
 * The pin in the main map's centre: shown while the map picks an address, for the route point
 * selection (0 = the first point, where the car comes).
 */
public final class MapMarkerState {
    public final View pin;
    public int selection;

    public MapMarkerState(View pin) {
        this.pin = pin;
    }

    public void setVisible(boolean visible) {
        ResourcesManager.setVisibleOrGone(pin, visible);
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }
}
