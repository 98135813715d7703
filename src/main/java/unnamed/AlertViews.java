package unnamed;

import android.view.View;

/** The main screen's alert area (a container at the bottom) and the layer over the map behind it. */
public final class AlertViews {
    public final View alertContainer;
    public final View alertOverlay;

    public AlertViews(View alertContainer, View alertOverlay) {
        this.alertContainer = alertContainer;
        this.alertOverlay = alertOverlay;
    }
}
