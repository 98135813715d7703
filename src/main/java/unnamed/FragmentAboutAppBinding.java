/*
 * Holds the about screen's views as final fields, filled once by the constructor; nothing here
 * inflates or looks up views, so the caller must pass each view from the same inflated layout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The views of the about screen (fragment_about_app). */
public final class FragmentAboutAppBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView aboutAppBack;
    public final ImageView aboutAppLogo;
    public final TextView aboutAppPartnerInfo;
    public final TextView aboutAppPublicOfert;
    public final MaterialButton aboutAppRateOnGooglePlay;
    public final TextView aboutAppVersion;

    /**
     * Arguments follow field order, and several share a type (two ImageViews, three TextViews), so
     * a swap compiles but binds the wrong widget.
     */
    public FragmentAboutAppBinding(LinearLayout root, ImageView aboutAppBack, ImageView aboutAppLogo,
                                   TextView aboutAppPartnerInfo, TextView aboutAppPublicOfert,
                                   MaterialButton aboutAppRateOnGooglePlay, TextView aboutAppVersion) {
        this.root = root;
        this.aboutAppBack = aboutAppBack;
        this.aboutAppLogo = aboutAppLogo;
        this.aboutAppPartnerInfo = aboutAppPartnerInfo;
        this.aboutAppPublicOfert = aboutAppPublicOfert;
        this.aboutAppRateOnGooglePlay = aboutAppRateOnGooglePlay;
        this.aboutAppVersion = aboutAppVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
