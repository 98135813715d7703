package unnamed;

public final class CameraMoveReasonListener implements wp0.e {
    public final MapReadyHandler handler;

    public CameraMoveReasonListener(MapReadyHandler mapReadyHandler) {
        this.handler = mapReadyHandler;
    }

    /**
     * Records every reason. Only reason 1 sends false to the settle stream and posts MoveStart.
     */
    @Override
    public final void a(int reason) {
        RouteMapController controller = this.handler.controller;
        controller.cameraMoveReason = reason;
        if (reason == 1) {
            controller.cameraMoveSubject.d(Boolean.FALSE);
            this.handler.controller.mapEventsLiveData.m(MapState.MoveStart);
        }
    }
}
