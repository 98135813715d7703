/*
 * Records why each camera move started and, for user gestures, marks the start of a move on the
 * shared controller.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

public final class CameraMoveReasonListener implements GoogleMap.OnCameraMoveStartedListener {
    public final MapReadyHandler handler;

    public CameraMoveReasonListener(MapReadyHandler mapReadyHandler) {
        this.handler = mapReadyHandler;
    }

    /**
     * Reason 1 is the map library's gesture reason. Pushing FALSE into the debounced subject
     * replaces any pending TRUE, so an earlier settle report is dropped. MoveStart then goes to
     * the UI state.
     */
    @Override
    public final void onCameraMoveStarted(int reason) {
        RouteMapController controller = this.handler.controller;
        controller.cameraMoveReason = reason;
        if (reason == 1) {
            controller.cameraMoveSubject.onNext(Boolean.FALSE);
            this.handler.controller.mapEventsLiveData.setValue(MapState.MoveStart);
        }
    }
}
