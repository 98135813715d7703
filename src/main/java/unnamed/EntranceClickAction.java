/*
 * Runs when the address sheet's entrance row is tapped. It needs the sheet to be attached, then
 * opens EntranceFragment in the activity's container. The picked entrance reaches the sheet's
 * listener first and then its cached main view.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import telsanix.all.ui.main_screen.type_address.type_address_new.TypeAddressMainViewImpl;
import telsanix.global_sev.R;

/** Opens the entrance screen from the address sheet; the entrance picked there goes to the sheet's caller and row. */
public final class EntranceClickAction implements Function0<Unit> {
    public final TypeAddressBottomSheet host;

    public EntranceClickAction(TypeAddressBottomSheet host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        FragmentActivity activity = host.getActivity();
        // A sheet that is not attached has no activity, so the tap is ignored.
        if (activity == null) {
            return Unit.INSTANCE;
        }
        EntranceFragment fragment = EntranceFragment.newInstance(entrance -> {
            // onEntranceClick is read when an entrance is picked, not when the row was tapped, so
            // a listener set in between is still used.
            Function1<? super Entrance, Unit> consumer = host.onEntranceClick;
            if (consumer != null) {
                consumer.invoke(entrance);
            }
            TypeAddressMainViewImpl mainView = (TypeAddressMainViewImpl) host.findCachedView(R.id.type_address_main_view);
            if (mainView != null) {
                // An entrance without a name sets empty text in the main view.
                mainView.setEntrance(entrance.getName() == null ? "" : entrance.getName());
            }
            return Unit.INSTANCE;
        }, null);
        ResourcesManager.openFragmentInContainer(fragment, activity.getSupportFragmentManager(), "EntranceFragment");
        return Unit.INSTANCE;
    }
}
