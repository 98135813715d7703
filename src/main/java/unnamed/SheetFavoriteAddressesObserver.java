/*
 * On each change of the favourites list it looks up the sheet's cached main view, gives it the
 * list, and replaces the view's select listener with one bound to that same list.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

import telsanix.all.ui.main_screen.type_address.type_address_new.TypeAddressMainViewImpl;
import telsanix.global_sev.R;

/** Lists the user's favourite addresses in the address sheet; a tapped one is handed on as the point. */
public final class SheetFavoriteAddressesObserver implements Observer<List<FavoriteAddress>> {
    public final TypeAddressBottomSheet host;

    public SheetFavoriteAddressesObserver(TypeAddressBottomSheet host) {
        this.host = host;
    }

    @Override
    public void onChanged(List<FavoriteAddress> addresses) {
        TypeAddressMainViewImpl mainView = (TypeAddressMainViewImpl) host.findCachedView(R.id.type_address_main_view);
        // A null view or list ends the call, and the view keeps what it showed before.
        if (mainView == null || addresses == null) {
            return;
        }
        mainView.setFavoriteAddresses(addresses);
        // The listener captures this call's list, so a tapped index always reads the list the view
        // was just given. For example, tapping index 2 sets pointEvent to
        // addresses.get(2).toPlace().
        mainView.setFavoriteAddressSelectListener(index -> host.viewModel.pointEvent.setValue(addresses.get(index).toPlace()));
    }
}
