/*
 * Holds the views of one row of the last-rides list, passed in through the constructor: the card,
 * the order's date, price and points, and four buttons.
 */
package unnamed;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import telsanix.all.ui.custom_views.StaticRecyclerView;

/** The views of a last-rides row (recycler_view_last_rides_item). */
public final class RecyclerViewLastRidesItemBinding implements ViewBinding {
    public final CardView root;
    /**
     * The four MaterialButtons of a row are calling the driver, help, rating the ride and
     * repeating it.
     */
    public final MaterialButton lastRidesCallDriver;
    public final MaterialButton lastRidesHelp;
    public final TextView lastRidesOrderDate;
    /**
     * The order's points are shown in a StaticRecyclerView nested within the row.
     */
    public final StaticRecyclerView lastRidesOrderPoints;
    public final TextView lastRidesOrderPrice;
    public final MaterialButton lastRidesRateRide;
    public final MaterialButton lastRidesRepeatRide;

    /**
     * Stores each view as given, with no null checks.
     */
    public RecyclerViewLastRidesItemBinding(CardView root, MaterialButton lastRidesCallDriver, MaterialButton lastRidesHelp,
                                            TextView lastRidesOrderDate, StaticRecyclerView lastRidesOrderPoints,
                                            TextView lastRidesOrderPrice, MaterialButton lastRidesRateRide,
                                            MaterialButton lastRidesRepeatRide) {
        this.root = root;
        this.lastRidesCallDriver = lastRidesCallDriver;
        this.lastRidesHelp = lastRidesHelp;
        this.lastRidesOrderDate = lastRidesOrderDate;
        this.lastRidesOrderPoints = lastRidesOrderPoints;
        this.lastRidesOrderPrice = lastRidesOrderPrice;
        this.lastRidesRateRide = lastRidesRateRide;
        this.lastRidesRepeatRide = lastRidesRepeatRide;
    }

    /**
     * Returns CardView rather than View: Java allows the narrower return type, so callers get the
     * card without a cast.
     */
    @Override
    public CardView getRoot() {
        return root;
    }
}
