package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import telsanix.all.ui.secondary_screens.help_new.HelpActivity;

/**
 * The ride details screen's help button (AllOrderHistoryFragment): opens the help screen on the
 * topics about an order, for this ride's order.
 */
public final class RideHelpClickListener implements View.OnClickListener {
    /** The help topics of both the firm and the developers (HelpItem.Category.BOTH is ordinal rk - 1). */
    public static final int ORDER_HELP_KIND = 3;

    public final AllOrderHistoryFragment fragment;
    public final int orderId;

    public RideHelpClickListener(AllOrderHistoryFragment fragment, Order2 ride) {
        this.fragment = fragment;
        this.orderId = ride.id;
    }

    public RideHelpClickListener(AllOrderHistoryFragment fragment, LastRideDetails lastRide) {
        this.fragment = fragment;
        this.orderId = lastRide.id;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            HelpActivity.Companion.start(activity, ORDER_HELP_KIND, orderId);
        }
    }
}
