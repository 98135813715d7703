/*
 * Shows the about screen. The constructor gives Fragment the layout to inflate and sets up a
 * view-binding delegate backed by AboutAppBindingFactory, and getBinding resolves the binding
 * through that delegate on each read. Once the view exists, onViewCreated fills in the version
 * text, loads the logo with Glide and attaches AboutAppClickListener instances to the four
 * clickable items. getBinding works only while the fragment's view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AboutAppFragment extends Fragment {
    public static final KProperty[] $$delegatedProperties;

    static {
        // Holds the reflected binding property, which the delegate's getValue takes as its second
        // argument.
        $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(AboutAppFragment.class, "binding", "getBinding()Luptaxi/all/databinding/FragmentAboutAppBinding;", 0))};
    }
    public final ViewBindingProperty bindingDelegate;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    public final FragmentAboutAppBinding getBinding() {
        return (FragmentAboutAppBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public AboutAppFragment() {
        super(telsanix.global_sev.R.layout.fragment_about_app);
        this.bindingDelegate = FragmentViewBindings.viewBinding(this, new AboutAppBindingFactory());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Giving the root view a do-nothing listener makes it consume taps on the screen
        // background, so they are not passed on to views beneath the fragment.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        FragmentActivity act = getActivity();
        // Without an attached activity nothing is bound, and the screen is left with no text, logo
        // or click handlers.
        if (act != null) {
            TextView aboutAppVersion = getBinding().aboutAppVersion;
            Intrinsics.checkNotNullExpressionValue(aboutAppVersion, "binding.aboutAppVersion");
            aboutAppVersion.setText(getString(telsanix.global_sev.R.string.app_version, "1.102 (202)"));
            // Actions 0 and 3 receive the fragment and actions 1 and 2 receive the activity, which
            // matches the casts in AboutAppClickListener.
            getBinding().aboutAppRateOnGooglePlay.setOnClickListener(new AboutAppClickListener(0, this));
            // RoundedCorners(8) rounds the logo's corners with a radius of 8 pixels.
            Glide.with(act).load(telsanix.global_sev.R.drawable.logo_new).apply(new RequestOptions().transform(new RoundedCorners(8))).into(getBinding().aboutAppLogo);
            getBinding().aboutAppPublicOfert.setOnClickListener(new AboutAppClickListener(1, act));
            getBinding().aboutAppPartnerInfo.setOnClickListener(new AboutAppClickListener(2, act));
            getBinding().aboutAppBack.setOnClickListener(new AboutAppClickListener(3, this));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
    static {
        companion = new Companion(null);
    }

    public static final Companion companion;
}
