/*
 * View binding for a row whose root is a LinearLayout, holding an icon, an editable input, an
 * action button and a label. The constructor only stores the references it receives and does no
 * lookup or null checking, so callers must pass views that were already found.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ProfileItemBinding implements ViewBinding {
    public final ImageView icon;
    public final AppCompatEditText input;
    public final MaterialButton actionButton;
    public final TextView label;

    public ProfileItemBinding(
            LinearLayout rootView,
            ImageView icon,
            AppCompatEditText input,
            MaterialButton actionButton,
            TextView label) {
        this.icon = icon;
        this.input = input;
        this.actionButton = actionButton;
        this.label = label;
        this.rootView = rootView;
    }

    /** The row's root, kept for ViewBinding.getRoot(). */
    public final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
