/*
 * Holds the price sheet's views, handed in through the constructor and kept final, so each field
 * points at the same view for the binding's whole life; getRoot hands back the top LinearLayout as
 * the ViewBinding contract asks.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import telsanix.all.ui.extra_views.DynamicDividerDistanceNumberPicker;

/**
 * The views of the price sheet's layout (fragment_change_price) that ChangePriceFragment binds.
 */
public final class ChangePriceBinding implements ViewBinding {
    public final MaterialButton acceptChangePrice;

    public final TextView changePriceOrLessPrice;

    /**
     * Kept as passed in; the binding sets no range, value or listener on it, so all of these are
     * up to the code that holds the binding.
     */
    public final DynamicDividerDistanceNumberPicker numberPickerChangePrice;

    private final LinearLayout root;

    public ChangePriceBinding(LinearLayout root, MaterialButton acceptChangePrice, TextView changePriceOrLessPrice,
            DynamicDividerDistanceNumberPicker numberPickerChangePrice) {
        this.root = root;
        this.acceptChangePrice = acceptChangePrice;
        this.changePriceOrLessPrice = changePriceOrLessPrice;
        this.numberPickerChangePrice = numberPickerChangePrice;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
