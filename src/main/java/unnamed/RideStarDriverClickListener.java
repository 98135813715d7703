package unnamed;

import android.view.View;

/**
 * The ride details screen's favourite button (AllOrderHistoryFragment): asks the ride history's
 * view model to add the selected ride's driver to the favourites, or to take him off them.
 */
public final class RideStarDriverClickListener implements View.OnClickListener {
    public final AllOrderHistoryFragment fragment;

    public RideStarDriverClickListener(AllOrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RideViewModel rideViewModel = fragment.rideHistoryViewModel;
        if (rideViewModel != null) {
            rideViewModel.dismissLastRide();
        }
    }
}
