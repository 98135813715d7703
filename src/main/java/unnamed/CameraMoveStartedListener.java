/*
 * Pushes TRUE into the controller's camera subject on each camera move step. The debounced
 * subscriber turns that into a settled-position report.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

public final class CameraMoveStartedListener implements GoogleMap.OnCameraMoveListener {
    public final MapReadyHandler handler;

    public CameraMoveStartedListener(MapReadyHandler mapReadyHandler) {
        this.handler = mapReadyHandler;
    }

    @Override
    public final void onCameraMove() {
        RouteMapController controller = this.handler.controller;
        // No report is made when the recorded start reason is 3, the developer-animation reason,
        // which is also the field's initial value.
        if (controller.cameraMoveReason != 3) {
            controller.cameraMoveSubject.onNext(Boolean.TRUE);
        }
    }
}
