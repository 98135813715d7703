/*
 * Each click builds a new driver card sheet, gives it the page's data as its arguments and shows
 * it in the general view container through the hosting activity's support fragment manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import telsanix.global_sev.R;

/** The order page's driver card: opens the driver's card sheet (CurrentDriverFragment) with the page's data. */
public final class DriverCardClickListener implements View.OnClickListener {
    public final OrderViewPagerFragment fragment;
    public final OrderViewItemData data;
    public final FragmentActivity activity;

    public DriverCardClickListener(OrderViewPagerFragment fragment, OrderViewItemData data, FragmentActivity activity) {
        this.fragment = fragment;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CurrentDriverFragment driverCard = new CurrentDriverFragment();
        Bundle arguments = new Bundle();
        // The data is stored under the key "data"; OrderViewItemData goes in as a Parcelable, so
        // it has to stay one.
        arguments.putParcelable("data", data);
        driverCard.setArguments(arguments);
        driverCard.showSheet(activity.getSupportFragmentManager(), R.id.general_view_fragment_container,
                CurrentDriverFragment.class.getSimpleName());
    }
}
