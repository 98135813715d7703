package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * The partner page the about screen opens (AboutAppClickListener, tag "TelsaNixPartnerRegisterForm"):
 * the partner text the about screen shows, and back.
 */
public final class PartnerRegisterFormFragment extends Fragment {
    public static final Companion companion = new Companion();

    public PartnerRegisterFormFragment() {
        super(telsanix.global_sev.R.layout.fragment_partner_register_form);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Taps on empty space stay on this page.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        view.findViewById(telsanix.global_sev.R.id.partner_register_form_back).setOnClickListener(v -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    public static final class Companion {
    }
}
