package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Passes the zoom to the route renderer when the camera stops.
 */
public final class CameraIdleListener implements wp0.d {
    public final MapReadyHandler handler;

    public CameraIdleListener(MapReadyHandler mapReadyHandler) {
        this.handler = mapReadyHandler;
    }

    @Override
    public final void a() {
        RouteMapController controller = this.handler.controller;
        RouteRenderer routeRenderer = controller.routeRenderer;
        if (routeRenderer != null) {
            wp0 map = controller.googleMap;
            CameraPosition cameraPosition;
            float zoom;
            if (map != null && (cameraPosition = map.d()) != null) {
                zoom = cameraPosition.zoom;
            } else {
                // Falls back to 0 here, unlike the maxZoom fallback used elsewhere.
                zoom = 0.0F;
            }
            routeRenderer.updateZoom(zoom);
        }
    }
}
