package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Profile page. It shows the phone, name and email, and offers back, logout and edit actions
 * through ProfileClickListener.
 */
public final class ProfileFragment extends Fragment {
    public SecondaryFeaturesViewModel secondaryFeaturesViewModel;
    public DriverSettings clientInfoProvider;
    public final xl bindingDelegate;
    public static final la2[] delegatedProperties;
    public static final Companion Companion;

    /**
     * Used by the click listeners. If y0 has not set the view model yet, j92.k is called and the
     * method throws rather than returning null.
     */
    public static final SecondaryFeaturesViewModel requireViewModel(ProfileFragment fragment) {
        SecondaryFeaturesViewModel viewModel = fragment.secondaryFeaturesViewModel;
        if (viewModel == null) {
            j92.k("secondaryFeaturesViewModel");
            throw null;
        }

        return viewModel;
    }

    @Override
    public void j0() {
        I = true;
    }

    @Override
    public void y0(View view, Bundle savedInstanceState) {
        j92.e(view, "view");
        // Without a host activity nothing is bound. Returning here also leaves the injected fields
        // unset.
        rd activity = y();
        if (activity == null) {
            return;
        }
        // Injection must come before clientInfoProvider is read below, or that check throws.
        ResourcesManager.ViewUtils.getDaggerDelegate(ResourcesManager.ViewUtils.getSharedApplication()).component().inject(this);
        // Swallow clicks so they don't reach views underneath this page
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        this.getBinding5().profileToolbar.setNavigationOnClickListener(new ProfileClickListener(0, activity));
        // Keyed to the activity, so this fragment shares the view model with anything else using
        // that activity.
        lg model = new mg(activity).a(SecondaryFeaturesViewModel.class);
        j92.d(model, "ViewModelProvider(act)[S\u2026resViewModel::class.java]");
        this.secondaryFeaturesViewModel = (SecondaryFeaturesViewModel) model;
        TextView phoneText = this.getBinding5().userProfileTelephoneText;
        j92.d(phoneText, "binding.userProfileTelephoneText");
        DriverSettings settings = this.clientInfoProvider;
        if (settings == null) {
            j92.k("clientInfoProvider");
            throw null;
        }
        phoneText.setText(settings.getPhone());
        this.getBinding5().userProfileExitFromProfile.setOnClickListener(new ProfileClickListener(1, this));
        this.getBinding5().userProfileEditName.setOnClickListener(new ProfileClickListener(2, this));
        this.getBinding5().userProfileEditEmail.setOnClickListener(new ProfileClickListener(3, this));
        SecondaryFeaturesViewModel viewModel = this.secondaryFeaturesViewModel;
        if (viewModel == null) {
            j92.k("secondaryFeaturesViewModel");
            throw null;
        }

        // Re-renders name, email and both button labels on every profile emission.
        viewModel.profile.f(this.R(), new dg() {
            @Override
            public void f(Object o) {
                UserProfile it = (UserProfile) o;
                TextView nameText = ProfileFragment.this.getBinding5().userProfileNameText;
                j92.d(nameText, "binding.userProfileNameText");
                String nameValue;
                // Display text falls back to a placeholder when isValidString rejects the value.
                // The button labels below use a plain null-or-empty test, so the two checks can
                // disagree for the same value.
                if (ResourcesManager.ViewUtils.isValidString(it.getName())) {
                    nameValue = it.getName();
                } else {
                    nameValue = ProfileFragment.this.P(telsanix.global_sev.R.string.user_profile_name_is_not_defined);
                }

                nameText.setText(nameValue);
                TextView emailText = ProfileFragment.this.getBinding5().userProfileEmailText;
                j92.d(emailText, "binding.userProfileEmailText");
                CharSequence emailValue;
                if (ResourcesManager.ViewUtils.isValidString(it.getEmail())) {
                    emailValue = it.getEmail();
                } else {
                    emailValue = ProfileFragment.this.P(telsanix.global_sev.R.string.user_profile_email_is_not_defined);
                }

                emailText.setText(emailValue);
                Button editName = ProfileFragment.this.getBinding5().userProfileEditName;
                j92.d(editName, "binding.userProfileEditName");
                String name = it.getName();
                CharSequence editNameText;
                // An empty or null name offers "add". Anything else offers "change".
                if (name == null || name.length() == 0) {
                    editNameText = ProfileFragment.this.P(telsanix.global_sev.R.string.user_profile_add_name);
                } else {
                    editNameText = ProfileFragment.this.P(telsanix.global_sev.R.string.user_profile_change_name);
                }

                editName.setText(editNameText);
                Button editEmail = ProfileFragment.this.getBinding5().userProfileEditEmail;
                j92.d(editEmail, "binding.userProfileEditEmail");
                String email = it.getEmail();
                CharSequence editEmailText;
                if (email == null || email.length() == 0) {
                    editEmailText = ProfileFragment.this.P(telsanix.global_sev.R.string.user_profile_add_email);
                } else {
                    editEmailText = ProfileFragment.this.P(telsanix.global_sev.R.string.user_profile_change_email);
                }

                editEmail.setText(editEmailText);
            }
        });
    }


    public final FragmentProfilePageBinding getBinding5() {
        // Index 0 must stay the binding property descriptor built in the static block.
        return (FragmentProfilePageBinding) bindingDelegate.a(this, delegatedProperties[0]);
    }

    static {
        la2[] properties = new la2[1];
        // Descriptor for the binding property. Its signature must match getBinding and
        // FragmentProfilePageBinding.
        n92 bindingProperty = new n92(ProfileFragment.class, "binding", "getBinding()Luptaxi/all/databinding/FragmentProfilePageBinding;", 0);
        s92.a.getClass();
        properties[0] = bindingProperty;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public ProfileFragment() {
        Z = telsanix.global_sev.R.layout.fragment_profile_page;
        // BindingFactory builds FragmentProfilePageBinding from this fragment's view.
        bindingDelegate = gh.o(this, new BindingFactory());
    }

    public static final class Companion {
        public Companion(f92 marker) {
        }
    }
}
