/*
 * Builds a FragmentAboutAppBinding from a fragment's inflated view and serves as a one-argument
 * Kotlin function. invoke looks up six child views in turn, and each lookup runs only if the one
 * before it found its view. When all six are found, it passes them and the root view, cast to
 * LinearLayout, to the binding constructor. The id variable always holds the id of the lookup in
 * progress, so when a view is missing the thrown NullPointerException names the first one that was
 * not found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Binds the views of fragment_about_app from the fragment's root view
public final class AboutAppBindingFactory extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        // requireView throws IllegalStateException when the fragment has no view yet, so invoke
        // must only run while the fragment's view exists.
        View view = fragment.requireView();
        int id = telsanix.global_sev.R.id.about_app_back;
        ImageView aboutAppBack = (ImageView) view.findViewById(telsanix.global_sev.R.id.about_app_back);
        if (aboutAppBack != null) {
            id = telsanix.global_sev.R.id.about_app_logo;
            ImageView aboutAppLogo = (ImageView) view.findViewById(telsanix.global_sev.R.id.about_app_logo);
            if (aboutAppLogo != null) {
                id = telsanix.global_sev.R.id.about_app_partner_info;
                TextView aboutAppPartnerInfo = (TextView) view.findViewById(telsanix.global_sev.R.id.about_app_partner_info);
                if (aboutAppPartnerInfo != null) {
                    id = telsanix.global_sev.R.id.about_app_public_ofert;
                    TextView aboutAppPublicOfert = (TextView) view.findViewById(telsanix.global_sev.R.id.about_app_public_ofert);
                    if (aboutAppPublicOfert != null) {
                        id = telsanix.global_sev.R.id.about_app_rate_on_google_play;
                        MaterialButton aboutAppRateOnGooglePlay = (MaterialButton) view.findViewById(telsanix.global_sev.R.id.about_app_rate_on_google_play);
                        if (aboutAppRateOnGooglePlay != null) {
                            id = telsanix.global_sev.R.id.about_app_version;
                            TextView aboutAppVersion = (TextView) view.findViewById(telsanix.global_sev.R.id.about_app_version);
                            if (aboutAppVersion != null) {
                                return new FragmentAboutAppBinding((LinearLayout) view, aboutAppBack, aboutAppLogo, aboutAppPartnerInfo, aboutAppPublicOfert, aboutAppRateOnGooglePlay, aboutAppVersion);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. For example, if the logo is absent, id still
        // holds about_app_logo and its full resource name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AboutAppBindingFactory() {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
    }
}
