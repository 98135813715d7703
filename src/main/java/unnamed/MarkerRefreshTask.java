/*
 * Re-shows an info window when run on the main thread. Kind 0 targets the first waypoint marker
 * and kind 1 the destination ring marker; both are read from the controller reached through the
 * owning MarkerSelectListener.
 */
package unnamed;

import com.google.android.gms.maps.model.Marker;

public final class MarkerRefreshTask implements Runnable {
    public final int kind;
    /**
     * Must be a MarkerSelectListener; run casts it without checking.
     */
    public final Object owner;

    public MarkerRefreshTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Marker marker = ((MarkerSelectListener) this.owner).handler.controller.destinationRingMarker;
            if (marker != null) {
                marker.showInfoWindow();
            }
            return;
        }
        // The emptiness check guards get(0). A null entry, stored when the map was absent, is
        // skipped.
        if (!((MarkerSelectListener) this.owner).handler.controller.carMarkers.isEmpty()) {
            Marker marker2 = ((MarkerSelectListener) this.owner).handler.controller.carMarkers.get(0);
            if (marker2 != null) {
                marker2.showInfoWindow();
            }
        }
    }
}
