/*
 * Bottom sheet in which the user sets the phone number of another person for the current order,
 * either typed into the phone widget or taken from a picked contact. onViewCreated fetches the
 * activity-scoped CurrentOrderViewModel, wires the toolbar, contact row, widget and accept button,
 * and observes two LiveData streams that feed the widget its country list and selected country.
 * Picking a contact runs through request codes 8 (permission) and 12 (picker), ending in
 * onActivityResult, which cleans and checks the number before putting it in the widget. Views are
 * looked up through a per-id cache that onDestroyView empties.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import telsanix.all.ui.extra_views.telsanix_enter_phone_widget.TelsaNixEnterPhoneWidget;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrderForAnotherPersonFragment extends BaseBottomSheetFragment
        implements PhoneInputListener,
        PhoneWidgetListener {
    public static final int COMPANION_MARKER = 0;

    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider; every read checks it and
     * throws through Intrinsics if it is still unset.
     */
    public CurrentOrderViewModel currentOrderViewModel;

    /**
     * Replaced by each tariffOptionsLive emission; null until the first one, which getFriends
     * turns into an empty list.
     */
    public List<Country> friends;

    /**
     * Maps a view id to the view found under the current root; emptied by loadData so views from a
     * destroyed hierarchy are not served after onDestroyView.
     */
    public HashMap viewCache;

    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id not found earlier is looked up again on each
        // call.
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is gone, the lookup returns null without caching
            // anything.
            if (root == null) {
                return null;
            }

            view = root.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    @Override
    public List<Country> getFriends() {
        return this.friends == null ? CollectionsKt.emptyList() : this.friends;
    }

    @Override
    public void onCountryIndexChanged(int index) {
        CurrentOrderViewModel viewModel = this.currentOrderViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
            throw null;
        } else {
            // The widget's country index is passed straight to the view model's phone-mask
            // interactor.
            viewModel.phoneMasksInteractor.selectCountry(index);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 8 is the code used when asking for READ_CONTACTS below, and 0 is Android's
        // PERMISSION_GRANTED; on grant the same contact picker opens with code 12, and on denial
        // nothing happens.
        if (requestCode == 8 && grantResults.length > 0 && grantResults[0] == 0) {
            this.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 12);
        }

    }

    /**
     * The inset becomes the root's bottom padding; the other three sides are reset to 0.
     */
    @Override
    public void onStatusBarHeightChanged(int inset) {
        ((FrameLayout) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_root)).setPadding(0, 0, 0, inset);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity is needed for its ContentResolver; without one the result is dropped.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        // 12 is the picker code used in the contact row's click handler and after a granted
        // permission.
        if (requestCode == 12 && data != null) {
            ContentResolver resolver = activity.getContentResolver();
            Uri contactUri = data.getData();
            Cursor cursor = contactUri != null ? resolver.query(contactUri, null, null, null, null) : null;
            String phone;
            // The picked contact's _id is used to find its phone rows, and only the first row's
            // data1 column is taken, so a contact with several numbers gives whichever the
            // provider lists first.
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            "contact_id = ?", new String[]{contactId}, null);
                    try {
                        if (phones != null && phones.moveToFirst()) {
                            String number = phones.getString(phones.getColumnIndex("data1"));
                            phone = number != null ? number : "";
                        } else {
                            phone = "";
                        }
                    } finally {
                        if (phones != null) {
                            phones.close();
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the contact yields an empty number instead of an
                    // error, and the finally blocks close both cursors on every path.
                    phone = "";
                } finally {
                    cursor.close();
                }
            } else {
                // With no row or no cursor the number is empty, which then goes through the same
                // checks as any other number.
                if (cursor != null) {
                    cursor.close();
                }
                phone = "";
            }

            // The activity is fetched again because the dialogs below need its support
            // FragmentManager.
            FragmentActivity host = this.getActivity();
            if (host == null) {
                return;
            }

            // keep only digits and '+'
            StringBuilder filtered = new StringBuilder();
            // For example "+1 (555) 010-2030" becomes "+15550102030": spaces, brackets and dashes
            // are dropped.
            for (int i = 0; i < phone.length(); ++i) {
                char symbol = phone.charAt(i);
                if (Character.isDigit(symbol) || symbol == '+') {
                    filtered.append(symbol);
                }
            }
            String clean = filtered.toString();

            // A missing or blank stored regex counts as no regex, which switches to the
            // length-only check further down.
            String regex = Persistence.prefs.getString("phoneMaskMobileRegex", "");
            if (regex == null || StringsKt.isBlank(regex)) {
                regex = null;
            }

            if (regex != null) {
                try {
                    Pattern pattern = Pattern.compile(regex);
                    // matches() needs the whole cleaned number to fit the pattern, not just a part
                    // of it; on a match the widget's country is cleared before the full number is
                    // set.
                    if (pattern.matcher(clean).matches()) {
                        ((TelsaNixEnterPhoneWidget) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone))
                                .selectCountry(null);
                        ((TelsaNixEnterPhoneWidget) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone))
                                .setPhoneNumber(clean);
                        return;
                    }

                    TelsaNixEnterPhoneWidget widget = (TelsaNixEnterPhoneWidget) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone);
                    int validSymbols = widget != null ? widget.getValidSymbolsCount() : 0;
                    // Failing the regex, the number is still accepted if its length equals the
                    // count of symbols the widget treats as valid.
                    if (clean.length() == validSymbols) {
                        ((TelsaNixEnterPhoneWidget) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone))
                                .setPhoneNumber(clean);
                        return;
                    }

                    PagerFragment.Companion companion = PagerFragment.COMPANION;
                    ResourcesManager resources = ResourcesManager.instance;
                    if (resources == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    // Neither check passed, so the number is not put in the widget and an error
                    // dialog is shown in the activity's general container instead.
                    PagerFragment dialog = PagerFragment.Companion.newInstanceDefault(companion,
                            resources.getString(telsanix.global_sev.R.string.error_invalid_phone_from_contacts), false,
                            null, 6);
                    FragmentManager fragmentManager = host.getSupportFragmentManager();
                    dialog.showIn(fragmentManager, telsanix.global_sev.R.id.general_view_fragment_container);
                    return;
                } catch (Exception e) {
                    // A bad pattern, which makes Pattern.compile throw, or any other failure in
                    // the steps above shows a different message asking the user to tell support.
                    e.printStackTrace();
                    PagerFragment.Companion companion = PagerFragment.COMPANION;
                    ResourcesManager resources = ResourcesManager.instance;
                    if (resources == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    PagerFragment dialog = PagerFragment.Companion.newInstanceDefault(companion,
                            resources.getString(telsanix.global_sev.R.string.tell_to_support_about_this_error), false,
                            null, 6);
                    FragmentManager fragmentManager = host.getSupportFragmentManager();
                    dialog.showIn(fragmentManager, telsanix.global_sev.R.id.general_view_fragment_container);
                    return;
                }
            }

            // Without a regex only the length decides: with 10 valid symbols, "5550102030" is set
            // while "+15550102030", with 12 characters, shows the error dialog.
            TelsaNixEnterPhoneWidget widget = (TelsaNixEnterPhoneWidget) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone);
            int validSymbols = widget != null ? widget.getValidSymbolsCount() : 0;
            if (clean.length() != validSymbols) {
                PagerFragment.Companion companion = PagerFragment.COMPANION;
                ResourcesManager resources = ResourcesManager.instance;
                if (resources == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                PagerFragment dialog = PagerFragment.Companion.newInstanceDefault(companion,
                        resources.getString(telsanix.global_sev.R.string.error_invalid_phone_from_contacts), false,
                        null, 6);
                FragmentManager fragmentManager = host.getSupportFragmentManager();
                dialog.showIn(fragmentManager, telsanix.global_sev.R.id.general_view_fragment_container);
            } else {
                ((TelsaNixEnterPhoneWidget) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone))
                        .setPhoneNumber(clean);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // After the base class tears down the view, loadData empties the view cache, so the next
        // view gets fresh lookups.
        super.onDestroyView();
        this.loadData();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container's layout params get -1 for both dimensions, the value of Android's
        // MATCH_PARENT.
        FrameLayout container = (FrameLayout) view.findViewById(telsanix.global_sev.R.id.yandex_like_bottomsheet_container);
        if (container != null) {
            ResourcesManager.applyLayoutParams(container, -1, -1);
        }

        final FragmentActivity activity = this.getActivity();
        // Without an activity nothing is wired: no view model, listeners or observers.
        if (activity == null) {
            return;
        }

        FragmentActivity owner = this.getActivity();
        if (owner != null) {
            // The provider is scoped to the activity, so this sheet shares its
            // CurrentOrderViewModel with other users of that activity, and phone masks are
            // reloaded on every view creation.
            ViewModel created = new ViewModelProvider(owner).get(CurrentOrderViewModel.class);
            (this.currentOrderViewModel = (CurrentOrderViewModel) created).phoneMasksInteractor.loadPhoneMasks();
        }

        ((Toolbar) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_toolbar))
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        BaseBottomSheetFragment.dismissWithDefaults(OrderForAnotherPersonFragment.this, false, 1, null);
                    }
                });
        ((LinearLayout) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_choose_contact))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        Fragment fragment = OrderForAnotherPersonFragment.this;
                        // Without READ_CONTACTS the permission is requested with code 8 and the
                        // picker opens later from onRequestPermissionsResult; with it, the picker
                        // opens at once with code 12.
                        if (!ResourcesManager.hasPermission(fragment, PermissionType.ReadContacts)) {
                            fragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 8);
                        } else {
                            fragment.startActivityForResult(new Intent("android.intent.action.PICK",
                                    ContactsContract.Contacts.CONTENT_URI), 12);
                        }
                    }
                });
        ((TelsaNixEnterPhoneWidget) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone)).setDelegate(this);
        ((TelsaNixEnterPhoneWidget) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone)).setDataSource(this);
        ((MaterialButton) this.findViewCached(telsanix.global_sev.R.id.order_for_friend_accept))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        CurrentOrderViewModel viewModel = OrderForAnotherPersonFragment.this.currentOrderViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                            throw null;
                        }

                        String phoneNumber = ((TelsaNixEnterPhoneWidget) OrderForAnotherPersonFragment.this
                                .findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone)).getPhoneNumber();
                        // The entered phone number becomes the order's other person's phone, with null
                        // stored as an empty string.
                        viewModel.setPhoneNumber(phoneNumber == null ? "" : phoneNumber);
                        // The sheet closes right after saving, with the same dismiss call the
                        // toolbar's navigation button uses.
                        BaseBottomSheetFragment.dismissWithDefaults(OrderForAnotherPersonFragment.this, false, 1, null);
                    }
                });
        // The listener captures the activity checked non-null above and hides its keyboard
        // whenever it is invoked.
        this.onHideListener = new Function0() {
            @Override
            public Object invoke() {
                ResourcesManager.hideKeyboard(activity);
                return Unit.INSTANCE;
            }
        };

        CurrentOrderViewModel viewModel = this.currentOrderViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
            throw null;
        }

        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed; each new country list replaces friends and then updateCountries is called on
        // the widget.
        viewModel.tariffOptionsLive.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                OrderForAnotherPersonFragment fragment = OrderForAnotherPersonFragment.this;
                fragment.friends = list;
                ((TelsaNixEnterPhoneWidget) fragment.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone)).updateCountries();
            }
        });

        CurrentOrderViewModel currentViewModel = this.currentOrderViewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
            throw null;
        }

        currentViewModel.selectedTariffLive.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // A null selection is ignored, leaving the widget's current country in place.
                Country country = (Country) o;
                if (country != null) {
                    ((TelsaNixEnterPhoneWidget) OrderForAnotherPersonFragment.this.findViewCached(telsanix.global_sev.R.id.order_for_friend_enter_phone)).selectCountry(country);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Only clears the view cache; called from onDestroyView.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutResId() {
        return telsanix.global_sev.R.layout.fragment_order_for_another_person;
    }

    /** The countries the phone widget offers: the list getFriends gives. */
    @Override
    public List<Country> getCountries() {
        return getFriends();
    }

    /** The number's validity does not change this sheet: the accept button takes it as typed. */
    @Override
    public void setValid(boolean valid) {
    }
}
