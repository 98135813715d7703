package unnamed;

public final class CameraMoveStartedListener implements wp0.c {
    public final MapReadyHandler handler;

    public CameraMoveStartedListener(MapReadyHandler mapReadyHandler) {
        this.handler = mapReadyHandler;
    }

    @Override
    public final void a() {
        RouteMapController controller = this.handler.controller;
        // Reason 3 is skipped, so ChangeZoom steps never feed the settle stream.
        if (controller.cameraMoveReason != 3) {
            controller.cameraMoveSubject.d(Boolean.TRUE);
        }
    }
}
