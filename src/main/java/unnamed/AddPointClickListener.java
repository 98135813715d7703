package unnamed;

import android.view.View;

/** "Add point" in the points editor: the address sheet opens for a new point after the last. */
public final class AddPointClickListener implements View.OnClickListener {
    public final PointsEditFragment fragment;

    public AddPointClickListener(PointsEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The editor lists the points after the first, so the next index is their count + 1.
        fragment.showSecondaryFeatures(fragment.updatedPoints.size() + 1);
    }
}
