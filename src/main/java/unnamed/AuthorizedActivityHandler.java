/*
 * Callback run with an address point the user picked. It makes that point route point 0 of the
 * current order, and sends its coordinates to the location-dependent view model through the bridge
 * when the point has any. It then reports the pick to the activity at index 0 and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;

public final class AuthorizedActivityHandler extends Lambda implements Function1 {
    public final AuthorizedActivity activity;

    @Override
    public Object invoke(Object obj) {
        AddressPoint p1 = (AddressPoint) obj;
        // Throws a NullPointerException if called with null, before any state changes.
        Intrinsics.checkNotNullParameter(p1, "it");
        AuthorizedActivity.getCurrentOrderViewModel(activity).setRoutePoint(0, p1, true);
        CurrentOrderViewModel viewModel = AuthorizedActivity.getCurrentOrderViewModel(activity);
        Coords coords = p1.getCoordinates();
        viewModel.getClass();
        // A point without coordinates still updates the route and the activity; it only skips the
        // bridge message.
        if (coords != null) {
            ViewModelBridge bridge = ViewModelBridge.instance;
            Intrinsics.checkNotNullParameter(CurrentOrderViewModel.class, "from");
            Intrinsics.checkNotNullParameter(LocationDependViewModel.class, "to");
            int i = Constants.value;
            // hands the new coordinates over to the location dependent view model
            bridge.sendMessage(LocationDependViewModel.class, 3549, coords);
        }
        AuthorizedActivity.onEntrySelected(activity, p1, 0);
        return Unit.INSTANCE;
    }

    public AuthorizedActivityHandler(AuthorizedActivity activity) {
        super(1);
        this.activity = activity;
    }
}
