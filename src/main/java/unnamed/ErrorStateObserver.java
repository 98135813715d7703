package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;

import telsanix.all.ui.extra_views.CardViewProgress;
import telsanix.all.ui.main_screen.type_address.type_address_new.TypeAddressMainViewImpl;
import telsanix.global_sev.R;

/**
 * Shows an error (or an empty search) instead of the list; a retryable one gets a button that runs
 * the last query again. An empty history keeps the list.
 */
public final class ErrorStateObserver<T> implements Observer<ErrorViewState> {
    public final TypeAddressBottomSheet host;

    public ErrorStateObserver(TypeAddressBottomSheet host) {
        this.host = host;
    }

    @Override
    public void onChanged(ErrorViewState state) {
        if (state == null) {
            return;
        }
        ResourcesManager.setVisibleOrGone((CardViewProgress) host.findCachedView(R.id.type_address_progress), false);
        // An empty history is no error of the list: its nearby and favourite addresses and the
        // "haven't found the address?" row stay, under an empty "recent addresses" header, and
        // no message lies over them.
        boolean emptyHistory = state.type == ErrorViewState.Type.EmptyHistory;
        ResourcesManager.setVisibleOrGone((TypeAddressMainViewImpl) host.findCachedView(R.id.type_address_main_view), emptyHistory);
        ResourcesManager.setVisibleOrGone((LinearLayout) host.findCachedView(R.id.type_address_error_container), !emptyHistory);
        ((TextView) host.findCachedView(R.id.type_address_error_title)).setText(state.title);
        ((TextView) host.findCachedView(R.id.type_address_error_subtitle)).setText(state.subtitle);
        MaterialButton retry = (MaterialButton) host.findCachedView(R.id.type_address_error_action);
        ResourcesManager.setVisibleOrGone(retry, state.action != null);
        retry.setOnClickListener(view -> {
            TypeAddressViewModel viewModel = host.viewModel;
            TypeAddressViewModel.sendAddress(viewModel, viewModel.searchQuery);
        });
    }
}
