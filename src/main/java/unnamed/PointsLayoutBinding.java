/*
 * Binds the points overlay's views by id from its inflated root, a FrameLayout, through bind; the
 * constructor only stores them, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import telsanix.all.ui.main_screen.authorized.main.view.top_alert.TopAlertViewImpl;
import telsanix.global_sev.R;

/**
 * The route points over the map (layout_points): the connection alert above them and the list of
 * points; container is the part that moves with the sheet.
 */
public final class PointsLayoutBinding implements ViewBinding {
    public final FrameLayout pointsRoot;
    public final LinearLayout container;
    public final TopAlertViewImpl topAlertView;
    public final FrameLayout pointsContainer;
    public final LinearLayout pointsList;

    public PointsLayoutBinding(FrameLayout pointsRoot, LinearLayout container, TopAlertViewImpl topAlertView,
                               FrameLayout pointsContainer, LinearLayout pointsList) {
        this.pointsRoot = pointsRoot;
        this.container = container;
        this.topAlertView = topAlertView;
        this.pointsContainer = pointsContainer;
        this.pointsList = pointsList;
    }

    /**
     * Narrows getRoot's return type to FrameLayout, which the ViewBinding interface allows.
     */
    @Override
    public FrameLayout getRoot() {
        return pointsRoot;
    }

    public static PointsLayoutBinding bind(View view) {
        // bind casts the given view itself to FrameLayout, so it must be the layout's root; each
        // findViewById result is cast unchecked, and an id missing from the layout leaves its
        // field null rather than failing.
        return new PointsLayoutBinding((FrameLayout) view,
                (LinearLayout) view.findViewById(R.id.points_translating_container),
                (TopAlertViewImpl) view.findViewById(R.id.points_top_alert),
                (FrameLayout) view.findViewById(R.id.points_container),
                (LinearLayout) view.findViewById(R.id.points_list));
    }
}
