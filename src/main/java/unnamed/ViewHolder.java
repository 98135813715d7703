/*
 * View binding for a screen rooted at a LinearLayout, holding a text input layout, a title, a
 * toolbar and a material button. The constructor stores the given views, and getRoot hands back
 * the root.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * appBar is accepted but not stored; rootView is the root. The input layout, title, toolbar and
 * button stay reachable.
 */
public final class ViewHolder implements ViewBinding {

    public final TextInputLayout inputLayout;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final MaterialButton actionButton;
    private final LinearLayout rootView;

    public ViewHolder(LinearLayout rootView,
                      TextInputLayout inputLayout,
                      TextView titleView,
                      AppBarLayout appBar,
                      Toolbar toolbar,
                      MaterialButton actionButton) {

        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.rootView = rootView;
    }

    /**
     * ViewBinding.getRoot is the only way to reach the root, because rootView is private while the
     * other four views are public final fields.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
