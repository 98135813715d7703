/*
 * A bottom sheet where the user enters a bonus amount and a recipient phone number and sends both
 * to a BonusTransferViewModel. onViewCreated injects dependencies, builds the view model from the
 * injected factory, and then wires the send button, a text watcher on the amount field and
 * observers on the view model's live data. The observers push state back into the views: the
 * amount, the country list, the selected country, progress visibility and the range text, and they
 * open a pager or dismiss the sheet on messages. updateSendButton enables sending only when the
 * amount is non-empty and the phone is valid. All view lookups share one id-keyed cache, which is
 * cleared when the view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import telsanix.all.ui.extra_views.CardViewProgress;
import telsanix.all.ui.extra_views.telsanix_enter_phone_widget.TelsaNixEnterPhoneWidget;
import telsanix.global_sev.R;

public final class BonusTransferFragment extends BaseBottomSheetFragment implements PhoneInputListener, PhoneWidgetListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps Integer view ids to views found under the fragment's root view. It is created lazily on
     * first lookup and cleared by loadData, which onDestroyView calls, so views from a destroyed
     * hierarchy are not handed out later.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view for the id, or searches the current root view and caches the result.
     * It returns null without caching when the fragment has no view. A null search result is
     * stored too, but get then returns null, so the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null)
                return null;
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Filled by the inject call in onViewCreated, which must run before this field is read there.
     */
    public ViewModelProvider.Factory factory;
    /**
     * Assigned once in onViewCreated. Every read checks for null and throws an
     * uninitialized-property exception, so a widget callback such as onBonusSelected arriving
     * before onViewCreated fails loudly.
     */
    public BonusTransferViewModel viewModel;
    /**
     * Starts true, so updateSendButton computes a disabled button until the amount field holds
     * text. The text watcher rewrites it on every change.
     */
    public boolean isBonusEmpty = true;
    /**
     * Stays false until the phone widget reports validity through setValid, which goes through
     * setPhoneValid.
     */
    public boolean isPhoneValid;
    /**
     * The country list that the phone widget reads through getCountries. It starts as an empty
     * list and is replaced each time phoneMasks emits.
     */
    public List<Country> items = EmptyList.INSTANCE;

    @Override
    public void onStatusBarHeightChanged(int height) {
        // Uses the reported height as the scroll root's bottom margin. The lookup needs an
        // existing view, or the not-null check throws.
        NestedScrollView nestedScrollView = (NestedScrollView) findCachedViewById(R.id.bonuses_transfer_root);
        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "bonuses_transfer_root");
        ResourcesManager.setMarginBottom(nestedScrollView, height);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Injection comes first because it fills the factory field read a few lines below.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication())
                .fragmentComponent().inject(this);
        super.onViewCreated(view, bundle);
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        // The provider is owned by this fragment, so later calls during the fragment's lifetime
        // get the same view model instance, even after the view is recreated.
        ViewModel viewModel = new ViewModelProvider(this, factory).get(BonusTransferViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …ferViewModel::class.java)");
        this.viewModel = (BonusTransferViewModel) viewModel;
        ((MaterialButton) findCachedViewById(R.id.bonus_transfer_send_bonus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                FragmentActivity activity = BonusTransferFragment.this.getActivity();
                // The keyboard is hidden only while the fragment is attached to an activity.
                if (activity != null)
                    ResourcesManager.hideKeyboard(activity);
                AppCompatEditText appCompatEditText = (AppCompatEditText) BonusTransferFragment.this.findCachedViewById(R.id.bonus_transfer_bonus_value);
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "bonus_transfer_bonus_value");
                // The amount is read from the field's text at click time, not from the bonusValue
                // live data, so what is sent is whatever the field currently shows.
                double d = ResourcesManager.toDoubleOrZero(String.valueOf(appCompatEditText.getText()));
                BonusTransferFragment bonusTransferFragment = BonusTransferFragment.this;
                BonusTransferViewModel bonusTransferViewModel = bonusTransferFragment.viewModel;
                if (bonusTransferViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String str = ((TelsaNixEnterPhoneWidget) bonusTransferFragment.findCachedViewById(R.id.bonus_transfer_phone_number))
                        .getPhoneNumber();
                // A null number from the widget becomes an empty string, so SendClickAction never
                // carries a null phone.
                if (str == null)
                    str = "";
                bonusTransferViewModel.handleAction(new BonusTransferViewModel.Action.SendClickAction(str, d));
            }
        });
        BonusTransferViewModel bonusTransferViewModel = this.viewModel;
        if (bonusTransferViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Writes only the integer part of the view model's value into the field, so 12.7 is shown
        // as "12".
        bonusTransferViewModel.bonusValue.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Double d = (Double) obj;
                EditText editText = (AppCompatEditText) BonusTransferFragment.this.findCachedViewById(R.id.bonus_transfer_bonus_value);
                Intrinsics.checkNotNullExpressionValue(editText, "bonus_transfer_bonus_value");
                // The tag is set before setText because setText runs the text watcher
                // synchronously. The watcher sees the tag, clears it and skips sending
                // BonusValueAction, which would otherwise echo the value back to the view model.
                editText.setTag("ProgrammedChange");
                ((AppCompatEditText) BonusTransferFragment.this.findCachedViewById(R.id.bonus_transfer_bonus_value))
                        .setText(String.valueOf(d.intValue()));
            }
        });
        BonusTransferViewModel bonusTransferViewModel2 = this.viewModel;
        if (bonusTransferViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        bonusTransferViewModel2.phoneMasks.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                List list = (List) obj;
                BonusTransferFragment bonusTransferFragment = BonusTransferFragment.this;
                // The list is stored before updateCountries so that the widget, reading through
                // getCountries, sees the new entries.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                bonusTransferFragment.items = list;
                ((TelsaNixEnterPhoneWidget) BonusTransferFragment.this.findCachedViewById(R.id.bonus_transfer_phone_number))
                        .updateCountries();
            }
        });
        BonusTransferViewModel bonusTransferViewModel3 = this.viewModel;
        if (bonusTransferViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        bonusTransferViewModel3.isBonusEnabled.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Boolean bool = (Boolean) obj;
                View view = BonusTransferFragment.this.findCachedViewById(R.id.bonuses_transfer_background);
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The same flag drives both the background view and the progress card, so the two
                // are shown or hidden together.
                ResourcesManager.setVisibleOrGone(view, bool);
                CardViewProgress cardViewProgress = (CardViewProgress)
                        BonusTransferFragment.this.findCachedViewById(R.id.bonuses_transfer_progress);
                ResourcesManager.setVisibleOrGone(cardViewProgress, bool);
            }
        });
        BonusTransferViewModel bonusTransferViewModel4 = this.viewModel;
        if (bonusTransferViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        bonusTransferViewModel4.selectedPhoneMask.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Country tariff = (Country) obj;
                // A null selection is ignored, and the widget keeps whatever country it already
                // shows.
                if (tariff != null) {
                    ((TelsaNixEnterPhoneWidget) BonusTransferFragment.this.findCachedViewById(R.id.bonus_transfer_phone_number))
                            .selectCountry(tariff);
                }
            }
        });
        ((TelsaNixEnterPhoneWidget) findCachedViewById(R.id.bonus_transfer_phone_number)).setDelegate(this);
        ((TelsaNixEnterPhoneWidget) findCachedViewById(R.id.bonus_transfer_phone_number)).setDataSource(this);
        AppCompatEditText appCompatEditText = (AppCompatEditText) findCachedViewById(R.id.bonus_transfer_bonus_value);
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "bonus_transfer_bonus_value");
        // This watcher is the only path from typing to the view model. Programmatic changes from
        // the bonusValue observer are filtered out by the tag check.
        appCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    BonusTransferFragment bonusTransferFragment = BonusTransferFragment.this;
                    // This flag is updated even for programmatic changes, but only user edits
                    // recompute the send button.
                    bonusTransferFragment.isBonusEmpty = editable.length() == 0;
                    AppCompatEditText bonusValueInput = (AppCompatEditText) bonusTransferFragment
                            .findCachedViewById(R.id.bonus_transfer_bonus_value);
                    Intrinsics.checkNotNullExpressionValue(bonusValueInput, "bonus_transfer_bonus_value");
                    Editable currentText = bonusValueInput.getText();
                    ((AppCompatEditText) bonusTransferFragment.findCachedViewById(R.id.bonus_transfer_bonus_value))
                            .setSelection(currentText != null ? currentText.length() : 0);
                    AppCompatEditText appCompatEditText = (AppCompatEditText) BonusTransferFragment.this
                            .findCachedViewById(R.id.bonus_transfer_bonus_value);
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "bonus_transfer_bonus_value");
                    // The tag marks a change made by the bonusValue observer. It is cleared here
                    // so that the next user edit takes the else branch.
                    if (Intrinsics.areEqual(appCompatEditText.getTag(), "ProgrammedChange")) {
                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) BonusTransferFragment.this
                                .findCachedViewById(R.id.bonus_transfer_bonus_value);
                        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "bonus_transfer_bonus_value");
                        appCompatEditText2.setTag(null);
                    } else {
                        BonusTransferFragment.this.updateSendButton();
                        // Empty text sends no action, so the view model keeps its previous amount
                        // while the button turns disabled.
                        if (editable.length() > 0) {
                            BonusTransferFragment bonusTransferFragment2 = BonusTransferFragment.this;
                            BonusTransferViewModel bonusTransferViewModel = bonusTransferFragment2.viewModel;
                            if (bonusTransferViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            AppCompatEditText appCompatEditText3 = (AppCompatEditText) bonusTransferFragment2.findCachedViewById(R.id.bonus_transfer_bonus_value);
                            Intrinsics.checkNotNullExpressionValue(appCompatEditText3, "bonus_transfer_bonus_value");
                            // The value is parsed from the field again rather than from the
                            // editable, which gives the same text at this point.
                            double d = ResourcesManager.toDoubleOrZero(String.valueOf(appCompatEditText3.getText()));
                            bonusTransferViewModel.handleAction(new BonusTransferViewModel.Action.BonusValueAction(d));
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        BonusTransferViewModel bonusTransferViewModel5 = this.viewModel;
        if (bonusTransferViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        bonusTransferViewModel5.bonusRangeState.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Pair pair = (Pair) obj;
                TextView textView = (TextView) BonusTransferFragment.this.findCachedViewById(R.id.bonus_transfer_range_desc);
                Intrinsics.checkNotNullExpressionValue(textView, "bonus_transfer_range_desc");
                // Both pair values are shown as doubles, so Pair(10, 500) fills the string with
                // "10.0" and "500.0" in first, second order.
                textView.setText(BonusTransferFragment.this.getString(R.string.bonus_transfer_select_available_bonus,
                        String.valueOf(((Number) pair.getFirst()).doubleValue()), String.valueOf(((Number) pair.getSecond()).doubleValue())));
            }
        });
        BonusTransferViewModel bonusTransferViewModel6 = this.viewModel;
        if (bonusTransferViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        bonusTransferViewModel6.messages.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                BonusTransferViewModel.Message message = (BonusTransferViewModel.Message) obj;
                // InfoMessage opens a PagerFragment titled with the message's title in the
                // activity's content container. DismissMessage dismisses this sheet. Any other
                // message type is ignored.
                if (message instanceof BonusTransferViewModel.Message.InfoMessage) {
                    PagerFragment pagerFragment = PagerFragment.Companion.newInstance$default(PagerFragment.Companion,
                            ((BonusTransferViewModel.Message.InfoMessage) message).title, false, null, 6);
                    FragmentActivity activity = BonusTransferFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
                    // Shown through the host activity's fragment manager rather than this
                    // fragment's, so the pager is not tied to this sheet's own fragment manager.
                    pagerFragment.show(fragmentManager, android.R.id.content);
                } else if (message instanceof BonusTransferViewModel.Message.DismissMessage) {
                    BaseBottomSheetFragment bonusTransferFragment = BonusTransferFragment.this;
                    // The hide listener is built from this observer and the message, and it is
                    // installed before dismissal starts so it is in place when the sheet finishes
                    // hiding.
                    HideCallback hideCallback = new HideCallback(this, message);
                    int defaultValue = BonusTransferFragment.DEFAULT_VALUE;
                    bonusTransferFragment.onHideListener = hideCallback;
                    BaseBottomSheetFragment.dismissBottomSheet$default(bonusTransferFragment, false, 1, null);
                }
            }
        });
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.bonuses_transfer_container);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "bonuses_transfer_container");
        // Gives the container a light-background rounded shape: the first two corner values are 6
        // dp and the last two are zero.
        linearLayout.setBackground(new DrawableSpec.RoundedShapeSpec(
                Integer.valueOf(R.color.colorLightBackground),
                null,
                new DrawableSpec.CornerRadii(
                        ResourcesManager.dpToPx(6.0F),
                        ResourcesManager.dpToPx(6.0F),
                        0.0F,
                        0.0F, 12),
                null, null, 26).toDrawable());
    }

    /**
     * Enabled only when the amount field has text and the phone is valid. For example,
     * isBonusEmpty false and isPhoneValid true give an enabled button with dark text on the
     * primary tint. Any other combination gives light text on the disabled tint. This needs an
     * attached context, since requireContext throws otherwise.
     */
    public final void updateSendButton() {
        boolean enabled = !this.isBonusEmpty && this.isPhoneValid;
        MaterialButton materialButton = (MaterialButton) findCachedViewById(R.id.bonus_transfer_send_bonus);
        Intrinsics.checkNotNullExpressionValue(materialButton, "bonus_transfer_send_bonus");
        materialButton.setEnabled(enabled);
        MaterialButton materialButton2 = (MaterialButton) findCachedViewById(R.id.bonus_transfer_send_bonus);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        materialButton2.setTextColor(ResourcesManager.getColorStateListCompat(requireContext,
                enabled ? R.color.colorDarkBackground : R.color.colorLightBackground));
        MaterialButton materialButton3 = (MaterialButton) findCachedViewById(R.id.bonus_transfer_send_bonus);
        Intrinsics.checkNotNullExpressionValue(materialButton3, "bonus_transfer_send_bonus");
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        materialButton3.setBackgroundTintList(ResourcesManager.getColorStateListCompat(requireContext2,
                enabled ? R.color.colorPrimary : R.color.colorDisabled));
    }

    @Override
    public void loadData() {
        // Despite the method's name, this only drops cached views. onDestroyView calls it after
        // super, so the next view hierarchy is looked up fresh.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public List<Country> getItems() {
        // Returns the list last stored by the phoneMasks observer; getCountries delegates here.
        return items;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bonuses_transfer_fragment;
    }

    @Override
    public void onBonusSelected(int position) {
        BonusTransferViewModel bonusTransferViewModel = this.viewModel;
        if (bonusTransferViewModel != null) {
            // Forwards the widget's position unchanged as a SelectPhoneMaskAction. The view
            // model's answer comes back through selectedPhoneMask.
            bonusTransferViewModel.handleAction(new BonusTransferViewModel.Action.SelectPhoneMaskAction(position));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the view is torn down, so nothing holds its views afterwards.
        super.onDestroyView();
        loadData();
    }

    @Override
    public void setPhoneValid(boolean isPhoneValid) {
        // Stores the widget's report and recomputes the button immediately, so validity changes
        // take effect without waiting for the next amount edit.
        this.isPhoneValid = isPhoneValid;
        updateSendButton();
    }

    // The phone widget's listeners under their own names: the sheet's forms above do the work.

    @Override
    public void setValid(boolean valid) {
        // Each validity report from the widget takes the same path, so the button is recomputed on
        // every report.
        setPhoneValid(valid);
    }

    @Override
    public List<Country> getCountries() {
        // Before phoneMasks first emits, the widget gets the initial empty list.
        return getItems();
    }

    @Override
    public void onCountryIndexChanged(int index) {
        // The index goes unchanged into SelectPhoneMaskAction, so it has to refer to the list the
        // widget read from getCountries.
        onBonusSelected(index);
    }
}
