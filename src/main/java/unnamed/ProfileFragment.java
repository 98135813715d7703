/*
 * Profile screen fragment. Its view is inflated from fragment_profile_page, and a view-binding
 * delegate built with BindingFactory gives getBinding5 typed access to the child views.
 * onViewCreated injects dependencies, gets an activity-scoped SecondaryFeaturesViewModel and fills
 * the phone number once from DriverSettings. It also wires the toolbar and three buttons to
 * ProfileClickListener kinds 0 to 3. The name and email texts and the edit-button labels are
 * refreshed each time the view model's profile changes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ProfileFragment extends Fragment {
    /**
     * Set in onViewCreated from the activity's ViewModelProvider and null until then, which
     * requireViewModel and onViewCreated both check.
     */
    public SecondaryFeaturesViewModel secondaryFeaturesViewModel;
    /**
     * Filled by the component's inject(this) call in onViewCreated; read only there, for the phone
     * number.
     */
    public DriverSettings clientInfoProvider;
    /**
     * Built in the constructor; getBinding5 reads it using delegatedProperties[0] as the property
     * key.
     */
    public final ViewBindingProperty bindingDelegate;
    /**
     * Holds the single property reference used as the key for bindingDelegate; built in the static
     * block.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;

    /**
     * Used by the click listeners. If onViewCreated has not set the view model yet, Intrinsics.throwUninitializedPropertyAccessException is called and the
     * method throws rather than returning null.
     */
    public static final SecondaryFeaturesViewModel requireViewModel(ProfileFragment fragment) {
        SecondaryFeaturesViewModel viewModel = fragment.secondaryFeaturesViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModel");
            // Never reached, since the call above always throws; it only lets the method end
            // without returning.
            throw null;
        }

        return viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = getActivity();
        // Without an activity the method returns before injection, so no listeners, view model or
        // observer are set up.
        if (activity == null) {
            return;
        }
        // Injection must run before clientInfoProvider is read below.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).component().inject(this);
        // Swallow clicks so they don't reach views underneath this page
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        this.getBinding5().profileToolbar.setNavigationOnClickListener(new ProfileClickListener(0, activity));
        // Scoped to the activity, so fragments of the same activity share this view model
        // instance.
        ViewModel model = new ViewModelProvider(activity).get(SecondaryFeaturesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(act)[S\u2026resViewModel::class.java]");
        this.secondaryFeaturesViewModel = (SecondaryFeaturesViewModel) model;
        TextView phoneText = this.getBinding5().userProfileTelephoneText;
        Intrinsics.checkNotNullExpressionValue(phoneText, "binding.userProfileTelephoneText");
        // The phone text is set once here and, unlike the name and email, does not follow later
        // changes.
        DriverSettings settings = this.clientInfoProvider;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clientInfoProvider");
            throw null;
        }
        phoneText.setText(settings.getPhone());
        // These three listeners reach the view model through requireViewModel, which works because
        // the field was assigned above.
        this.getBinding5().userProfileExitFromProfile.setOnClickListener(new ProfileClickListener(1, this));
        this.getBinding5().userProfileEditName.setOnClickListener(new ProfileClickListener(2, this));
        this.getBinding5().userProfileEditEmail.setOnClickListener(new ProfileClickListener(3, this));
        SecondaryFeaturesViewModel viewModel = this.secondaryFeaturesViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModel");
            throw null;
        }

        // Observing with the view lifecycle owner stops updates once this fragment's view is
        // destroyed.
        viewModel.profile.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                UserProfile it = (UserProfile) o;
                TextView nameText = ProfileFragment.this.getBinding5().userProfileNameText;
                Intrinsics.checkNotNullExpressionValue(nameText, "binding.userProfileNameText");
                String nameValue;
                // A name that fails isValidString shows the placeholder string instead.
                if (ResourcesManager.isValidString(it.getName())) {
                    nameValue = it.getName();
                } else {
                    nameValue = ProfileFragment.this.getString(telsanix.global_sev.R.string.user_profile_name_is_not_defined);
                }

                nameText.setText(nameValue);
                TextView emailText = ProfileFragment.this.getBinding5().userProfileEmailText;
                Intrinsics.checkNotNullExpressionValue(emailText, "binding.userProfileEmailText");
                CharSequence emailValue;
                if (ResourcesManager.isValidString(it.getEmail())) {
                    emailValue = it.getEmail();
                } else {
                    emailValue = ProfileFragment.this.getString(telsanix.global_sev.R.string.user_profile_email_is_not_defined);
                }

                emailText.setText(emailValue);
                Button editName = ProfileFragment.this.getBinding5().userProfileEditName;
                Intrinsics.checkNotNullExpressionValue(editName, "binding.userProfileEditName");
                String name = it.getName();
                CharSequence editNameText;
                // The label is chosen by a plain null-or-empty test, separate from the
                // isValidString check above: an empty name gives the add label, and any non-empty
                // name gives the change label.
                if (name == null || name.length() == 0) {
                    editNameText = ProfileFragment.this.getString(telsanix.global_sev.R.string.user_profile_add_name);
                } else {
                    editNameText = ProfileFragment.this.getString(telsanix.global_sev.R.string.user_profile_change_name);
                }

                editName.setText(editNameText);
                Button editEmail = ProfileFragment.this.getBinding5().userProfileEditEmail;
                Intrinsics.checkNotNullExpressionValue(editEmail, "binding.userProfileEditEmail");
                String email = it.getEmail();
                CharSequence editEmailText;
                // Same rule as for the name button: an email that is null or empty gives the add
                // label.
                if (email == null || email.length() == 0) {
                    editEmailText = ProfileFragment.this.getString(telsanix.global_sev.R.string.user_profile_add_email);
                } else {
                    editEmailText = ProfileFragment.this.getString(telsanix.global_sev.R.string.user_profile_change_email);
                }

                editEmail.setText(editEmailText);
            }
        });
    }


    /**
     * Delegates to bindingDelegate, which builds the binding through BindingFactory; that calls
     * requireView, so calling this before the view exists throws.
     */
    public final FragmentProfilePageBinding getBinding5() {
        return (FragmentProfilePageBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    static {
        // Builds the binding property reference once, for use as the delegate's key.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(ProfileFragment.class, "binding", "getBinding()Luptaxi/all/databinding/FragmentProfilePageBinding;", 0);
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public ProfileFragment() {
        // Passing the layout id lets Fragment inflate the view itself, so no onCreateView override
        // is needed.
        super(telsanix.global_sev.R.layout.fragment_profile_page);
        bindingDelegate = FragmentViewBindings.viewBinding(this, new BindingFactory());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
