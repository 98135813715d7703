/*
 * Connects the phone step's views to EnterPhoneViewModel and hands the finished number to the
 * parent fragment. onCreate gives this fragment to the login component first and only then builds
 * the view model from viewModelFactory. onViewCreated gives the phone widget its country list and
 * selection from LiveData. It reports index changes and validity back to the view model, and ties
 * the "next" button's enabled state to valid.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import telsanix.all.ui.extra_views.telsanix_enter_phone_widget.TelsaNixEnterPhoneWidget;
import telsanix.global_sev.R;

/**
 * The phone step of the login (a child of EnterPhoneAndPassFragment): the phone typed by the
 * chosen country's mask; "next" goes on only with a whole number. The parent hands the callbacks
 * for "next" and back under EnterPhoneFragment::PHONE_ENTERED_CALLBACK_TAG and
 * EnterPhoneFragment::BACK_FROM_ENTER_PHONE_CALLBACK_TAG.
 */
public final class EnterPhoneFragment extends BaseTranslucentFragment {
    public static final Companion Companion = new Companion(null);

    public ViewModelProvider.Factory viewModelFactory;
    public EnterPhoneViewModel viewModel;

    public EnterPhoneFragment() {
        super(R.layout.fragment_enter_phone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class never sets viewModelFactory, yet the next line reads it, so this call has to
        // come first.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getEnterPhoneAndPassComponent().onEventLogged(this);
        // The view model is scoped to this fragment, so its countries and valid flag outlive a
        // recreated view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EnterPhoneViewModel.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TelsaNixEnterPhoneWidget widget = view.findViewById(R.id.enter_phone_widget);
        MaterialButton next = view.findViewById(R.id.enter_phone_next);
        Toolbar toolbar = view.findViewById(R.id.enter_phone_toolbar);
        widget.setDataSource(new PhoneWidgetListener() {
            @Override
            public List<Country> getCountries() {
                List<Country> countries = viewModel.countries.getValue();
                // Before the countries arrive, the widget gets an empty list instead of null.
                return countries != null ? countries : Collections.<Country>emptyList();
            }

            @Override
            public void onCountryIndexChanged(int index) {
                viewModel.selectCountry(index);
            }
        });
        widget.setDelegate(new PhoneInputListener() {
            @Override
            public void setValid(boolean valid) {
                viewModel.valid.setValue(valid);
            }
        });
        viewModel.countries.observe(getViewLifecycleOwner(), new Observer<List<Country>>() {
            @Override
            public void onChanged(List<Country> countries) {
                // The widget reads the list back through getCountries above, so it picks up the
                // value that just changed.
                widget.updateCountries();
            }
        });
        viewModel.selectedCountry.observe(getViewLifecycleOwner(), new Observer<Country>() {
            @Override
            public void onChanged(Country country) {
                // A null country leaves the widget's current selection as it is.
                if (country != null) {
                    widget.selectCountry(country);
                }
            }
        });
        viewModel.valid.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                // Null counts as false, so "next" stays disabled until the widget reports a valid
                // number.
                next.setEnabled(Boolean.TRUE.equals(valid));
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent's callback is looked up on each tap; if the parent does not supply
                // one, the tap does nothing.
                Object callback = ResourcesManager.getFromParentFragment(EnterPhoneFragment.this, "EnterPhoneFragment::PHONE_ENTERED_CALLBACK_TAG");
                // valid is checked again here, apart from the button's enabled state.
                if (Boolean.TRUE.equals(viewModel.valid.getValue()) && callback != null) {
                    ResourcesManager.hideKeyboard(getActivity());
                    ((Function1<String, Unit>) callback).invoke(widget.getPhoneNumber());
                }
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with "next", a missing back callback makes the navigation tap do nothing.
                Object callback = ResourcesManager.getFromParentFragment(EnterPhoneFragment.this, "EnterPhoneFragment::BACK_FROM_ENTER_PHONE_CALLBACK_TAG");
                if (callback != null) {
                    ((Function0<Unit>) callback).invoke();
                }
            }
        });
    }

    /**
     * Nothing is loaded here, because EnterPhoneViewModel starts the mask and settings loads in
     * its constructor.
     */
    @Override
    public void loadData() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
