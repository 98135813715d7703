package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

/**
 * An order the driver has completed goes to the side menu as its rating event
 * (SecondaryFeaturesFragment.KIND_RATE_RIDE), which opens the rating sheet with the order.
 */
public final class CompletedOrderObserver implements Observer<Order> {
    private final FragmentActivity activity;

    public CompletedOrderObserver(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Order order) {
        SecondaryFeaturesFragment menu = (SecondaryFeaturesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SecondaryFeaturesFragment");
        if (order != null && menu != null) {
            menu.getEvents().setValue(new SecondaryFeatureEvent(SecondaryFeaturesFragment.KIND_RATE_RIDE, order));
        }
    }
}
