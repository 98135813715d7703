/*
 * Rebuilds the favourites list container from the start on each state. Each address gets one
 * FavoriteAddressView. All rows share one OtherAddressesClickAction built on the fragment's view
 * model, and each row passes its position in the list to it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.List;

import telsanix.all.ui.custom_views.FavoriteAddressView;
import telsanix.global_sev.R;

/**
 * Lists the favourites on the favourite addresses screen, one row each (title and address); a
 * tapped row opens the address in the form.
 */
public final class FavoriteAddressesObserver implements Observer<FavoriteAddressFormState> {
    public final FavoriteAddressesFragment fragment;

    public FavoriteAddressesObserver(FavoriteAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(FavoriteAddressFormState state) {
        LinearLayout list = (LinearLayout) fragment.findCachedView(R.id.favorite_addresses_list);
        FragmentActivity activity = fragment.getActivity();
        // With no list view, no activity, or a null state, nothing is drawn and the old rows stay.
        if (list == null || activity == null || state == null) {
            return;
        }
        // Clearing first keeps rows from doubling when a new state arrives.
        list.removeAllViews();
        OtherAddressesClickAction onClick = new OtherAddressesClickAction(FavoriteAddressesFragment.getViewModel(fragment));
        List<FavoriteAddress> addresses = state.frequentAddresses;
        for (int i = 0; i < addresses.size(); i++) {
            FavoriteAddress address = addresses.get(i);
            FavoriteAddressView row = new FavoriteAddressView(activity);
            row.setTitle(address.name);
            row.setSubtitle(address.getShortAddress());
            // The lambda needs a final copy of the loop index. Tapping the third row passes 2,
            // which is the position in state.frequentAddresses.
            final int index = i;
            row.setClickListener(v -> onClick.invoke(index));
            list.addView(row);
        }
    }
}
