/*
 * Bottom sheet that lets the user choose a bonus amount on a stepped number picker and commit it
 * to a view model. onViewCreated injects dependencies and obtains the view model. It then observes
 * the bonuses model, which fills the texts and configures the picker, and the progress flag, which
 * shows or hides the busy views. The commit button dismisses the sheet and dispatches the chosen
 * amount and a close action. The last step dispatches the target passed in through newInstance's
 * arguments. Views are looked up through a per-id cache that onDestroyView clears.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import telsanix.all.ui.extra_views.CardViewProgress;
import telsanix.all.ui.extra_views.DynamicDividerDistanceNumberPicker;
import telsanix.global_sev.R;

public final class BonusesBottomSheet extends BaseBottomSheetFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.bonus_bottomsheet;
    }

    /**
     * Maps view ids to views found under the current root view; it is created on the first lookup
     * and emptied when the view is destroyed.
     */
    public HashMap viewCache;

    /**
     * Set only by the injection call at the start of onViewCreated; the guard below throws if it
     * is still null.
     */
    public ViewModelProvider.Factory bonusesViewModelFactory;

    /**
     * Assigned in onViewCreated; getBonusesViewModel and the guards throw an
     * uninitialized-property exception if it is read before that.
     */
    public StateHolder bonusesViewModel;

    /**
     * Last bounds applied to the picker; it stays null until the first bonuses model arrives, and
     * while it is null the commit button sends no amount.
     */
    public PickerConfiguration pickerConfiguration;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so that a later view hierarchy never gets views from the destroyed
        // one.
        this.loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Injection has to run first, because the factory read below is set only by it.
        ResourcesManager
                .getDaggerDelegate(ResourcesManager.getSharedApplication())
                .getComponent()
                .inject(this);
        ViewModelProvider.Factory factory = this.bonusesViewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bonusesViewModelFactory");
            throw null;
        }
        // Reuse the view model kept in this fragment's store, or create and store one through the factory.
        ViewModel viewModel = new ViewModelProvider(this, factory).get(StateHolder.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026sesViewModel::class.java)");
        this.bonusesViewModel = (StateHolder) viewModel;
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ViewModel orderModel = new ViewModelProvider(activity).get(CurrentOrderViewModel.class);
            Intrinsics.checkNotNullExpressionValue(orderModel, "ViewModelProvider(it)[Cu\u2026derViewModel::class.java]");
            CurrentOrderViewModel currentOrderViewModel = (CurrentOrderViewModel) orderModel;
        }

        this.dismissOnOutsideTap = true;
        StateHolder holder = this.bonusesViewModel;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bonusesViewModel");
            throw null;
        }

        // Each bonuses model emission goes to observeBonuses bound to this sheet, and only while
        // the view's lifecycle is active.
        LiveData bonuses = holder.bonusesModel;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        final class ObserveBonusesReference extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object o) {
                BonusesModel model = (BonusesModel) o;
                Intrinsics.checkNotNullParameter(model, "");
                BonusesBottomSheet sheet = (BonusesBottomSheet) this.receiver;
                int noIndex = BonusesBottomSheet.NO_INDEX;
                TextView title = (TextView) sheet.findCachedView(R.id.bonus_title);
                Intrinsics.checkNotNullExpressionValue(title, "bonus_title");
                title.setText(model.title);
                TextView subtitle = (TextView) sheet.findCachedView(R.id.bonus_subtitle);
                Intrinsics.checkNotNullExpressionValue(subtitle, "bonus_subtitle");
                subtitle.setText(model.subtitle);
                // Bounds are compared as values, so the picker is rebuilt only when min, max or
                // step change; the selected value below is applied on every emission.
                PickerConfiguration configuration = new PickerConfiguration(model.minValue, model.maxValue, model.step);
                if (!Intrinsics.areEqual(sheet.pickerConfiguration, configuration)) {
                    sheet.pickerConfiguration = configuration;
                    // Font and color lookups need the activity, so the picker is set up only while
                    // one is attached.
                    FragmentActivity sheetActivity = sheet.getActivity();
                    if (sheetActivity != null) {
                        Intrinsics.checkNotNullExpressionValue(sheetActivity, "activity ?: return");
                        DynamicDividerDistanceNumberPicker picker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                        Intrinsics.checkNotNullExpressionValue(picker, "bonus_picker");
                        picker.setTypeface(ResourcesCompat.getFont(sheetActivity, R.font.ios_text));
                        // The picker counts in steps, so its bounds are the amounts divided by the step.
                        int maxSteps = (int) (configuration.maxValue / configuration.step);
                        // The double-to-int cast truncates, so max 520 with step 50 gives 10; a
                        // negative result becomes 0.
                        int maxValue = maxSteps < 0 ? 0 : maxSteps;
                        DynamicDividerDistanceNumberPicker maxPicker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                        Intrinsics.checkNotNullExpressionValue(maxPicker, "bonus_picker");
                        maxPicker.setMaxValue(maxValue);
                        DynamicDividerDistanceNumberPicker minPicker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                        Intrinsics.checkNotNullExpressionValue(minPicker, "bonus_picker");
                        // Example: min 0, max 500 and step 50 give a picker range of 0 to 10.
                        minPicker.setMinValue((int) (configuration.minValue / configuration.step));
                        DynamicDividerDistanceNumberPicker colorPicker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                        Intrinsics.checkNotNullExpressionValue(colorPicker, "bonus_picker");
                        colorPicker.setSelectedTextColor(ContextCompat.getColor(sheet.requireActivity(), R.color.colorPrimaryDark));
                        ((DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker))
                                .setFormatter(new PickerValueFormatter(configuration));
                        ((DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker))
                                .setOnValueChangedListener(new SliderChangeListener(sheet, configuration));
                    }
                }
                // The selected amount is also turned into a step count, so 150 with step 50
                // selects position 3.
                int selected = (int) (model.selectedValue / model.step);
                DynamicDividerDistanceNumberPicker valuePicker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                Intrinsics.checkNotNullExpressionValue(valuePicker, "bonus_picker");
                valuePicker.setValue(selected);
                return Unit.INSTANCE;
            }

            /**
             * Arity 1 with this sheet as the receiver; invoke reads the receiver back as the sheet
             * it updates.
             */
            public ObserveBonusesReference(BonusesBottomSheet sheet) {
                super(1, sheet, BonusesBottomSheet.class, "observeBonuses",
                        "observeBonuses(Luptaxi/all/ui/main_screen/bonuses/BonusesModel;)V", 0);
            }
        }
        ObserveBonusesReference reference = new ObserveBonusesReference(this);
        bonuses.observe(owner, new FunctionObserver(reference));
        holder = this.bonusesViewModel;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bonusesViewModel");
            throw null;
        }

        // Shows the background image and the progress card while busy and hides both otherwise; a
        // null value fails the not-null check.
        holder.progressVisible.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean busy = (Boolean) value;
                ImageView background = (ImageView) BonusesBottomSheet.this.findCachedView(R.id.bonus_background);
                Intrinsics.checkNotNullExpressionValue(busy, "");
                ResourcesManager.setVisibleOrGone(background, busy);
                ResourcesManager.setVisibleOrGone((CardViewProgress) BonusesBottomSheet.this.findCachedView(R.id.bonus_progress), busy);
            }
        });
        ((MaterialButton) this.findCachedView(R.id.bonus_commit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BaseBottomSheetFragment.dismissBottomSheet(BonusesBottomSheet.this, false, 1, null);
                // An amount is sent only once a configuration exists; the picker position times
                // the step gives it, so position 3 with step 50 sends 150.0.
                PickerConfiguration config = BonusesBottomSheet.this.pickerConfiguration;
                if (config != null) {
                    StateHolder viewModel = BonusesBottomSheet.getBonusesViewModel(BonusesBottomSheet.this);
                    DynamicDividerDistanceNumberPicker picker = (DynamicDividerDistanceNumberPicker) BonusesBottomSheet.this.findCachedView(R.id.bonus_picker);
                    Intrinsics.checkNotNullExpressionValue(picker, "bonus_picker");
                    viewModel.dispatch(new StateHolder.Action.UseBonuses((double) (picker.getValue() * config.step)));
                }

                // Close is dispatched on every commit, even when no amount was sent.
                BonusesBottomSheet.getBonusesViewModel(BonusesBottomSheet.this).dispatch(StateHolder.Action.Close.INSTANCE);
            }
        });
        holder = this.bonusesViewModel;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bonusesViewModel");
            throw null;
        }

        // The target must have been stored under this key by newInstance; requireArguments throws
        // when there are no arguments, and a missing entry fails the not-null check.
        Parcelable parcelable = this.requireArguments().getParcelable("usingtarget");
        Intrinsics.checkNotNull(parcelable);
        StateHolder.Target target = (StateHolder.Target) parcelable;
        // Dispatched last, after both observers are registered, so whatever the view model
        // publishes in response reaches them.
        holder.dispatch(new StateHolder.Action.SetTarget(target));
    }

    /**
     * Empties the view cache, if there is one, so that the next lookup searches the view tree
     * again.
     */
    @Override
    public void loadData() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for the id, or else searches the current root view and caches the
     * result. It returns null without caching when there is no root view. A cached null counts as
     * a miss, so the search runs again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    public static final int NO_INDEX = 0;

    /**
     * Static accessor used by the click listener; it throws if the view model has not been
     * assigned yet.
     */
    public static final StateHolder getBonusesViewModel(BonusesBottomSheet sheet) {
        StateHolder viewModel = sheet.bonusesViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bonusesViewModel");
            throw null;
        }

        return viewModel;
    }

    /**
     * Stores the target under the same key that onViewCreated reads back, so the sheet must be
     * created here for that read to succeed.
     */
    public static final BonusesBottomSheet newInstance(StateHolder.Target usingTarget) {
        Intrinsics.checkNotNullParameter(usingTarget, "usingTarget");
        BonusesBottomSheet sheet = new BonusesBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("usingtarget", usingTarget);
        sheet.setArguments(bundle);
        return sheet;

    }

    /**
     * Value type for the picker's amount bounds and step. Its fields are compared one by one with
     * Double.compare, so a repeated configuration never triggers a rebuild. hashCode combines the
     * three hashes with factor 31 in the same field order.
     */
    public static final class PickerConfiguration {
        public final double minValue;
        public final double maxValue;
        public final double step;

        public PickerConfiguration(double minValue, double maxValue, double step) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.step = step;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof PickerConfiguration)) {
                    return false;
                }

                PickerConfiguration that = (PickerConfiguration) other;
                if (java.lang.Double.compare(this.minValue, that.minValue) != 0 || java.lang.Double.compare(this.maxValue, that.maxValue) != 0 || java.lang.Double.compare(this.step, that.step) != 0) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            return (java.lang.Double.hashCode(this.minValue) * 31 + java.lang.Double.hashCode(this.maxValue)) * 31 + java.lang.Double.hashCode(this.step);
        }

        @Override
        public String toString() {
            return new StringBuilder("PickerConfiguration(minValue=").append(this.minValue).append(", maxValue=").append(this.maxValue)
                    .append(", step=").append(this.step).append(")").toString();
        }
    }
}
