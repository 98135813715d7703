/*
 * Exposes the profile page's views as final fields set once in the constructor; there is no
 * inflation or lookup here, so the caller must pass views from one layout in field order.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The views of the profile page (fragment_profile_page). */
public final class FragmentProfilePageBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout profileContainer;
    public final Toolbar profileToolbar;
    public final MaterialButton userProfileEditEmail;
    public final MaterialButton userProfileEditName;
    public final TextView userProfileEmailText;
    /**
     * The exit entry is held as a LinearLayout, not a button, unlike the two edit actions above
     * it.
     */
    public final LinearLayout userProfileExitFromProfile;
    public final TextView userProfileNameText;
    public final TextView userProfileTelephoneText;

    /**
     * Three TextViews (email, name, telephone), two MaterialButtons and two FrameLayouts are of
     * matching types, so swapped arguments compile and bind the wrong view.
     */
    public FragmentProfilePageBinding(FrameLayout root, FrameLayout profileContainer, Toolbar profileToolbar,
                                      MaterialButton userProfileEditEmail, MaterialButton userProfileEditName,
                                      TextView userProfileEmailText, LinearLayout userProfileExitFromProfile,
                                      TextView userProfileNameText, TextView userProfileTelephoneText) {
        this.root = root;
        this.profileContainer = profileContainer;
        this.profileToolbar = profileToolbar;
        this.userProfileEditEmail = userProfileEditEmail;
        this.userProfileEditName = userProfileEditName;
        this.userProfileEmailText = userProfileEmailText;
        this.userProfileExitFromProfile = userProfileExitFromProfile;
        this.userProfileNameText = userProfileNameText;
        this.userProfileTelephoneText = userProfileTelephoneText;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns root, the outer FrameLayout; profileContainer is a separate FrameLayout field.
        return root;
    }
}
