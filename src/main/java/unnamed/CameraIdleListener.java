/*
 * Forwards the camera's zoom to the controller's route renderer each time the map camera stops
 * moving. It reaches the renderer and the map through the shared controller held by the
 * MapReadyHandler that registered it.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MapReadyHandler handler;

    public CameraIdleListener(MapReadyHandler mapReadyHandler) {
        this.handler = mapReadyHandler;
    }

    /**
     * Uses zoom 0 when the map or its camera position can't be read, and does nothing while no
     * renderer exists.
     */
    @Override
    public final void onCameraIdle() {
        RouteMapController controller = this.handler.controller;
        RouteRenderer routeRenderer = controller.routeRenderer;
        if (routeRenderer != null) {
            GoogleMap map = controller.googleMap;
            CameraPosition cameraPosition;
            float zoom;
            if (map != null && (cameraPosition = map.getCameraPosition()) != null) {
                zoom = cameraPosition.zoom;
            } else {
                zoom = 0.0F;
            }
            routeRenderer.updateZoom(zoom);
        }
    }
}
