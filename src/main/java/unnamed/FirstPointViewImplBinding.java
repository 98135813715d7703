/*
 * Holds views that were already inflated, so callers reach them by field; the constructor only
 * stores the four references it is given.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

/**
 * The first point view's layout (first_point_view_impl): the address, the nearest addresses count
 * and the "your address" label.
 */
public final class FirstPointViewImplBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView addressInfo;
    public final TextView nearestAddressInfo;
    public final TextViewRichDrawable yourAddressLabel;

    public FirstPointViewImplBinding(LinearLayout root, TextView addressInfo, TextView nearestAddressInfo, TextViewRichDrawable yourAddressLabel) {
        this.root = root;
        this.addressInfo = addressInfo;
        this.nearestAddressInfo = nearestAddressInfo;
        this.yourAddressLabel = yourAddressLabel;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout as the root field, typed narrower than ViewBinding asks,
        // so callers need no cast.
        return root;
    }
}
