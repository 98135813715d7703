package unnamed;

import androidx.lifecycle.Observer;

import telsanix.all.ui.extra_views.CardViewProgress;
import telsanix.global_sev.R;

/** Shows the progress card while the search or a street's houses load. */
public final class ProgressStateObserver<T> implements Observer<Boolean> {
    public final TypeAddressBottomSheet host;

    public ProgressStateObserver(TypeAddressBottomSheet host) {
        this.host = host;
    }

    @Override
    public void onChanged(Boolean loading) {
        ResourcesManager.setVisibleOrGone((CardViewProgress) host.findCachedView(R.id.type_address_progress), ResourcesManager.isTrue(loading));
    }
}
