/*
 * Typed references to the toolbar layout's views: bind casts the given view to the LinearLayout
 * root and finds the two children inside it by id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import telsanix.global_sev.R;

/** The main screen's toolbar (authorized_toolbar): the menu button and the hint beside it. */
public final class AuthorizedToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton menuButton;
    public final TextView hintView;

    public AuthorizedToolbarBinding(LinearLayout root, ImageButton menuButton, TextView hintView) {
        this.root = root;
        this.menuButton = menuButton;
        this.hintView = hintView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AuthorizedToolbarBinding bind(View view) {
        // A child of the wrong type makes the cast throw ClassCastException, while a missing id
        // leaves that field null.
        return new AuthorizedToolbarBinding((LinearLayout) view,
                (ImageButton) view.findViewById(R.id.authorized_toolbar_menu),
                (TextView) view.findViewById(R.id.authorized_toolbar_hint));
    }
}
