/*
 * Keeps the zoom card and its two image buttons in final fields set by the constructor. getRoot
 * returns the card typed only as View, so callers needing CardView read rootView instead.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The views of view_plus_minus_map: the map's zoom in and zoom out buttons. */
public final class ViewPlusMinusMapBinding implements ViewBinding {
    public final CardView rootView;
    public final ImageView zoomButtonsAdd;
    public final ImageView zoomButtonsSubstract;

    public ViewPlusMinusMapBinding(CardView rootView, ImageView zoomButtonsAdd, ImageView zoomButtonsSubstract) {
        this.rootView = rootView;
        this.zoomButtonsAdd = zoomButtonsAdd;
        this.zoomButtonsSubstract = zoomButtonsSubstract;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
