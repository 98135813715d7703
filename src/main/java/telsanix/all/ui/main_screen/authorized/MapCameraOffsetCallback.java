package telsanix.all.ui.main_screen.authorized;

import unnamed.BaseMapDelegate;
import unnamed.EdgeInsets;
import unnamed.MapAction;
import unnamed.PointsLayoutBinding;

/**
 * Moves the main map's camera with the route points over it (TranslationUpdater): while the points
 * show (offset 0) the map keeps its centre below them; as they slide away (offset 1) the map takes
 * the whole height.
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
        int top = (int) ((1f - offset) * points.getRoot().getHeight());
        map.post(new MapAction.SetMapPadding(new EdgeInsets(top, 0, 0, 0), false, animate, null));
    }
}
