package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import telsanix.global_sev.R;

/**
 * The rating sheet's "about the ride" button: shows or hides the ride's route under it.
 */
public final class AboutRideClickListener implements View.OnClickListener {
    public final Object owner;
    public final FragmentActivity activity;

    public AboutRideClickListener(Object owner, FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View points = activity.findViewById(R.id.order_rating_order_points);
        if (points != null) {
            ResourcesManager.setVisibleOrGone(points, points.getVisibility() != View.VISIBLE);
        }
    }
}
