package telsanix.all.ui.main_screen.authorized;

import unnamed.BaseMapDelegate;
import unnamed.EdgeInsets;
import unnamed.MapAction;
import unnamed.PointsLayoutBinding;

/**
 * Moves the main map's camera with the route points over it (TranslationUpdater): at offset 1 the
 * map keeps its centre below the points' full height, at 0 at the top.
 */
public final class MapCameraOffsetCallback {
    public final AuthorizedActivity activity;

    public MapCameraOffsetCallback(AuthorizedActivity activity) {
        this.activity = activity;
    }

    public void onOffsetChanged(float offset, boolean animate) {
        BaseMapDelegate map = activity.mapViewDelegate;
        PointsLayoutBinding points = activity.pointsBinding;
        if (map == null || points == null) {
            return;
        }
        int top = (int) (offset * points.getRoot().getHeight());
        map.post(new MapAction.SetMapPadding(new EdgeInsets(top, 0, 0, 0), false, animate, null));
    }
}
