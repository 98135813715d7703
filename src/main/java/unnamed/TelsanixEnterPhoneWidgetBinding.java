/*
 * Holds the views of the phone entry widget, found once, so callers reach the country label, the
 * icon, the phone field and the layout by field rather than looking each one up again. The
 * constructor only stores the references it is given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * The views of telsanix_enter_phone_widget.
 */
public final class TelsanixEnterPhoneWidgetBinding implements ViewBinding {
    public final View rootView;
    public final ImageView uepwIcon;
    public final AppCompatEditText uepwPhoneNumberTextField;
    public final LinearLayout uepwRoot;
    public final TextView uepwSelectedCountry;

    public TelsanixEnterPhoneWidgetBinding(View rootView, ImageView uepwIcon, AppCompatEditText uepwPhoneNumberTextField, LinearLayout uepwRoot, TextView uepwSelectedCountry) {
        this.rootView = rootView;
        this.uepwIcon = uepwIcon;
        this.uepwPhoneNumberTextField = uepwPhoneNumberTextField;
        this.uepwRoot = uepwRoot;
        this.uepwSelectedCountry = uepwSelectedCountry;
    }

    @Override
    public View getRoot() {
        // Returns the view passed in as rootView, which is a separate field from uepwRoot. No
        // reference is checked for null here.
        return rootView;
    }
}
