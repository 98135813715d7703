package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;

/**
 * Run a moment after the connection came back (AuthorizedScreenObserver): the "online" alert has
 * been seen, and goes away.
 */
public final class MapCameraCallback implements Function0<Unit> {
    public final AuthorizedActivity activity;

    public MapCameraCallback(AuthorizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.sheetHelper = null;
        PointsLayoutBinding binding = activity.pointsBinding;
        ResourcesManager.setVisibleOrGone(binding != null ? binding.topAlertView : null, false);
        return Unit.INSTANCE;
    }
}
