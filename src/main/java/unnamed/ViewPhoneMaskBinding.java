/*
 * Holds the row's root FrameLayout and its icon and two texts in final fields, set once by the
 * constructor.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of view_phone_mask (a country row of the phone widget's dropdown).
 */
public final class ViewPhoneMaskBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView phoneMaskIcon;
    public final TextView phoneMaskMask;
    public final TextView phoneMaskTitle;

    public ViewPhoneMaskBinding(FrameLayout rootView, AppCompatImageView phoneMaskIcon, TextView phoneMaskMask, TextView phoneMaskTitle) {
        this.rootView = rootView;
        this.phoneMaskIcon = phoneMaskIcon;
        this.phoneMaskMask = phoneMaskMask;
        this.phoneMaskTitle = phoneMaskTitle;
    }

    /**
     * Returns the same rootView field, narrowed from ViewBinding's View to FrameLayout, so callers
     * that need the layout type need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
