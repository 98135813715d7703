/*
 * Holds the views of one inflated layout as final fields, filled once through the constructor.
 * getRoot hands back the outer FrameLayout as the ViewBinding root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** The views of the name or e-mail entry (fragment_add_profile_info). */
public final class AddProfileInfoBinding implements ViewBinding {
    /**
     * The layout's outermost view, kept apart from container, which is a second FrameLayout.
     */
    public final FrameLayout root;
    public final FrameLayout container;
    public final TextView description;
    public final AppCompatEditText input;
    public final TextInputLayout inputLayout;
    public final ProgressBar progress;
    public final View progressBackground;
    public final MaterialButton submit;
    public final Toolbar toolbar;

    /**
     * Takes views that were already found. No lookup or null check happens here, so each argument
     * has to come from the same inflated layout.
     */
    public AddProfileInfoBinding(FrameLayout root, FrameLayout container, TextView description, AppCompatEditText input,
                                 TextInputLayout inputLayout, ProgressBar progress, View progressBackground,
                                 MaterialButton submit, Toolbar toolbar) {
        this.root = root;
        this.container = container;
        this.description = description;
        this.input = input;
        this.inputLayout = inputLayout;
        this.progress = progress;
        this.progressBackground = progressBackground;
        this.submit = submit;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the return type to FrameLayout, so callers get the root without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
