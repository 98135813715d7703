/*
 * Receives each new list of nearest addresses and hands it to the host sheet's main address view.
 * It then installs a selection listener built from that same list, so a later selection resolves
 * against the list that was shown when the listener was set.
 */
package unnamed;

import java.util.List;

import telsanix.all.ui.main_screen.type_address.type_address_new.TypeAddressMainViewImpl;
import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NearestAddressesObserver<T> implements Observer {
    public final TypeAddressBottomSheet host;

    public final FragmentActivity callback;

    @Override
    public void onChanged(Object obj) {
        List data = (List) obj;
        TypeAddressMainViewImpl mainView = (TypeAddressMainViewImpl) host.findCachedView(R.id.type_address_main_view);

        // A null list makes this check throw, so the view is never updated with null.
        Intrinsics.checkNotNullExpressionValue(data, "data");
        mainView.setNearestAddresses(data);
        ((TypeAddressMainViewImpl) host.findCachedView(R.id.type_address_main_view)).setNearestAddressSelectListener(new NearestAddressSelection(this, data));
    }

    public NearestAddressesObserver(TypeAddressBottomSheet typeAddressBottomSheet, FragmentActivity fragmentActivity) {
        this.host = typeAddressBottomSheet;
        this.callback = fragmentActivity;
    }
}
