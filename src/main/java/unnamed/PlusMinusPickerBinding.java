/*
 * Holds the picker's views (a minus and a plus image and the value text) under a root view that
 * getRoot returns for the ViewBinding contract; the constructor takes them already found and looks
 * nothing up.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of plus_minus_picker.
 */
public final class PlusMinusPickerBinding implements ViewBinding {
    public final View root;
    public final AppCompatImageView minus;
    public final AppCompatImageView plus;
    public final AppCompatTextView plusMinusValue;

    public PlusMinusPickerBinding(View root, AppCompatImageView minus, AppCompatImageView plus, AppCompatTextView plusMinusValue) {
        this.root = root;
        this.minus = minus;
        this.plus = plus;
        this.plusMinusValue = plusMinusValue;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
