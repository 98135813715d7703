/*
 * Handles every click on the about screen through one listener class, and the action code picks
 * the behaviour. Action 0 opens the app's store page, 1 shows the offer web view, 2 shows the
 * partner registration form and 3 triggers back navigation. The type expected for target depends
 * on the action: a fragment for 0 and 3, an activity for 1 and 2. Any other pairing fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

// Click handler for the about screen; action selects which item was clicked
public final class AboutAppClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any action value outside 0 to 3 throws a NullPointerException.
                        throw null;
                    }
                    ComponentActivity activity = ((AboutAppFragment) target).getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
                PartnerRegisterFormFragment.companion.getClass();
                PartnerRegisterFormFragment form = new PartnerRegisterFormFragment();
                FragmentManager manager = ((FragmentActivity) target).getSupportFragmentManager();
                // Both fragments are handed to ResourcesManager.showFragment with the activity's
                // support fragment manager and a fixed name string.
                ResourcesManager.showFragment(form, manager, "TelsaNixPartnerRegisterForm");
                return;
            }
            WebViewOfertFragment ofert = new WebViewOfertFragment();
            FragmentManager manager = ((FragmentActivity) target).getSupportFragmentManager();
            ResourcesManager.showFragment(ofert, manager, "WebViewOfertFragment");
            return;
        }
        // opens this app's page in the store
        Fragment fragment = (AboutAppFragment) target;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            String packageName = activity.getPackageName();
            ResourcesManager.openPlayMarketPage(activity, packageName);
        }
    }

    public AboutAppClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
