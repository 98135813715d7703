/*
 * View binding holding a toolbar's back icon, share icon and title text, all passed in already
 * found. getRoot returns the root view given to the constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final AppCompatImageView backIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatTextView titleText;
    /**
     * Private, unlike the child fields; callers reach it only through getRoot.
     */
    private final View rootView;

    /**
     * rootView is kept only as the root. The binding exposes the back, share and title views.
     */
    public ToolbarBinding(
            View rootView,
            AppCompatImageView backIcon,
            AppCompatImageView shareIcon,
            AppCompatTextView titleText) {
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
