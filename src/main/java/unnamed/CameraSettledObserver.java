/*
 * Receives the debounced camera-movement flags from the controller's subject, on the main thread.
 * Once a TRUE arrives, it publishes the camera target and zoom and then a MoveEnd state on the
 * controller.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class CameraSettledObserver<T> implements Consumer {
    public final MapReadyHandler handler;

    public CameraSettledObserver(MapReadyHandler mapReadyHandler) {
        this.handler = mapReadyHandler;
    }

    /**
     * FALSE values, which are pushed when a gesture starts, are ignored here.
     */
    @Override
    public void accept(Object value) {
        Boolean settled = (Boolean) value;
        if (settled) {
            GoogleMap googleMap = this.handler.controller.googleMap;
            CameraPosition cameraPosition;
            LatLng latLng;
            if (googleMap != null && (cameraPosition = googleMap.getCameraPosition()) != null) {
                latLng = cameraPosition.target;
            } else {
                latLng = null;
            }
            GoogleMap googleMap2 = this.handler.controller.googleMap;
            CameraPosition cameraPosition2;
            float zoom;
            if (googleMap2 != null && (cameraPosition2 = googleMap2.getCameraPosition()) != null) {
                zoom = cameraPosition2.zoom;
            } else {
                // Without a camera position the zoom falls back to maxZoom, for example 17.2
                // before any map type change.
                zoom = this.handler.controller.maxZoom;
            }
            // The coordinates are published only when the target is known, but MoveEnd is sent
            // either way.
            if (latLng != null) {
                MutableLiveData<Pair<Coords, Float>> liveData = this.handler.controller.cameraPositionLiveData;
                Coords coords = new Coords(latLng.latitude, latLng.longitude);
                liveData.setValue(new Pair<>(coords, zoom));
            }
            this.handler.controller.mapEventsLiveData.setValue(MapState.MoveEnd);
        }
    }
}
