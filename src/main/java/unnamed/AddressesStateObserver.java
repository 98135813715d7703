package unnamed;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import telsanix.all.ui.extra_views.CardViewProgress;
import telsanix.all.ui.main_screen.type_address.type_address_new.TypeAddressMainViewImpl;
import telsanix.global_sev.R;

/**
 * Shows the addresses the search posted: the history for a short query, or what a search found
 * (or a street's houses). A tapped general row is chosen through the interactor, which may list a
 * street's houses instead.
 */
public final class AddressesStateObserver<T> implements Observer<SearchEvent> {
    public final TypeAddressBottomSheet host;

    public AddressesStateObserver(TypeAddressBottomSheet host) {
        this.host = host;
    }

    @Override
    public void onChanged(SearchEvent event) {
        if (event == null) {
            return;
        }
        TypeAddressMainViewImpl mainView = (TypeAddressMainViewImpl) host.findCachedView(R.id.type_address_main_view);
        if (mainView == null) {
            return;
        }
        TypeAddressContract.ViewingDataType type = event.getType() == AddressListType.ADDRESS_HISTORY
                ? TypeAddressContract.ViewingDataType.ExistingAddresses
                : TypeAddressContract.ViewingDataType.SearchedAddresses;
        mainView.setGeneralAddresses(event.getList(), type);
        mainView.setGeneralAddressSelectListener(index -> host.viewModel.typeAddressInteractor.chooseAddress(index));
        ResourcesManager.setVisibleOrGone(mainView, true);
        ResourcesManager.setVisibleOrGone((CardViewProgress) host.findCachedView(R.id.type_address_progress), false);
        ResourcesManager.setVisibleOrGone((LinearLayout) host.findCachedView(R.id.type_address_error_container), false);
    }
}
