/*
 * Holds the views of one route-point row on the order page, handed in ready-made through the
 * constructor; getRoot returns the row's top LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of one route point row on the order page (recycler_view_addresses_in_driver_inf_layout_item). */
public final class RecyclerViewAddressesInDriverInfLayoutItemBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, while getRoot widens it to View as the ViewBinding interface
     * declares.
     */
    public final LinearLayout rootView;
    public final TextView pointItemAddress;
    public final ImageView pointItemArrow;
    public final TextView pointItemDescription;
    public final ImageView pointItemRingIcon;

    /**
     * Each view is stored as given, with no null checks.
     */
    public RecyclerViewAddressesInDriverInfLayoutItemBinding(LinearLayout rootView, TextView pointItemAddress,
            ImageView pointItemArrow, TextView pointItemDescription, ImageView pointItemRingIcon) {
        this.rootView = rootView;
        this.pointItemAddress = pointItemAddress;
        this.pointItemArrow = pointItemArrow;
        this.pointItemDescription = pointItemDescription;
        this.pointItemRingIcon = pointItemRingIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
