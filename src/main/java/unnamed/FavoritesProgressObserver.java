/*
 * Watches a Boolean progress flag and shows or hides the favourites screen's progress view on each
 * change, looking the view up through the fragment every time.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import telsanix.global_sev.R;

/** Shows the favourites screen's progress bar while the favourites load, save or delete. */
public final class FavoritesProgressObserver implements Observer<Boolean> {
    public final FavoriteAddressesFragment fragment;
    public final FragmentActivity activity;

    public FavoritesProgressObserver(FavoriteAddressesFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean inProgress) {
        // Boolean.TRUE.equals turns a null value into false, so a null emission hides the view
        // instead of failing on unboxing.
        ResourcesManager.setVisibleOrGone(fragment.findCachedView(R.id.favorite_addresses_progress), Boolean.TRUE.equals(inProgress));
    }
}
