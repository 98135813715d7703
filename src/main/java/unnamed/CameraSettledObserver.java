package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Handles the debounced settle stream. False values are ignored; true publishes the camera target
 * and zoom, then posts MoveEnd.
 */
public final class CameraSettledObserver<T> implements j22 {
    public final MapReadyHandler handler;

    public CameraSettledObserver(MapReadyHandler mapReadyHandler) {
        this.handler = mapReadyHandler;
    }

    @Override
    public void a(Object value) {
        Boolean settled = (Boolean) value;
        if (settled) {
            wp0 googleMap = this.handler.controller.googleMap;
            CameraPosition cameraPosition;
            LatLng latLng;
            if (googleMap != null && (cameraPosition = googleMap.d()) != null) {
                latLng = cameraPosition.target;
            } else {
                latLng = null;
            }
            wp0 googleMap2 = this.handler.controller.googleMap;
            CameraPosition cameraPosition2;
            float zoom;
            // Read separately from the target. Zoom falls back to maxZoom, and without a target
            // only MoveEnd is posted.
            if (googleMap2 != null && (cameraPosition2 = googleMap2.d()) != null) {
                zoom = cameraPosition2.zoom;
            } else {
                zoom = this.handler.controller.maxZoom;
            }
            if (latLng != null) {
                cg<o62<Coords, Float>> liveData = this.handler.controller.cameraPositionLiveData;
                Coords coords = new Coords(latLng.latitude, latLng.longitude);
                liveData.m(new o62<>(coords, zoom));
            }
            this.handler.controller.mapEventsLiveData.m(MapState.MoveEnd);
        }
    }
}
