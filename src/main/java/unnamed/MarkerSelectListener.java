/*
 * Handles taps on info windows by posting a MarkerRefreshTask to the controller's main-thread
 * handler, so the re-show runs after this click callback has returned.
 */
package unnamed;

import java.util.Objects;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerSelectListener implements GoogleMap.OnInfoWindowClickListener {
    public final MapReadyHandler handler;

    public MarkerSelectListener(MapReadyHandler mapReadyHandler) {
        this.handler = mapReadyHandler;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // The first waypoint marker is checked before the destination ring. A tap on any other
        // marker's window does nothing.
        if (!this.handler.controller.carMarkers.isEmpty() && Objects.equals(marker, this.handler.controller.carMarkers.get(0))) {
            this.handler.controller.mainHandler.post(new MarkerRefreshTask(0, this));
        } else if (Objects.equals(marker, this.handler.controller.destinationRingMarker)) {
            this.handler.controller.mainHandler.post(new MarkerRefreshTask(1, this));
        }
    }
}
