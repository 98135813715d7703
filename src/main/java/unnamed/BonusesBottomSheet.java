package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import telsanix.all.ui.extra_views.CardViewProgress;
import telsanix.all.ui.extra_views.DynamicDividerDistanceNumberPicker;
import telsanix.global_sev.R;

public final class BonusesBottomSheet extends BaseBottomSheetFragment {
    @Override
    public int getLayoutId() {
        return R.layout.bonus_bottomsheet;
    }

    public HashMap viewCache;

    public mg.b bonusesViewModelFactory;

    public StateHolder bonusesViewModel;

    public PickerConfiguration pickerConfiguration;

    @Override
    public void j0() {
        super.j0();
        this.loadData();
    }

    @Override
    public void y0(View view, Bundle savedInstanceState) {
        j92.e(view, "view");
        ResourcesManager.ViewUtils
                .getDaggerDelegate(ResourcesManager.ViewUtils.getSharedApplication())
                .getComponent()
                .inject(this);
        mg.b factory = this.bonusesViewModelFactory;
        if (factory == null) {
            j92.k("bonusesViewModelFactory");
            throw null;
        }
        // Reuse the view model kept in this fragment's store, or create and store one through the factory.
        ng store = this.t();
        String canonicalName = StateHolder.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        lg viewModel = store.a.get(key);
        if (StateHolder.class.isInstance(viewModel)) {
            if (factory instanceof mg.e) {
                ((mg.e) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof mg.c ? ((mg.c) factory).c(key, StateHolder.class) : factory.a(StateHolder.class);
            lg previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.h();
            }
        }
        j92.d(viewModel, "ViewModelProvider(this, \u2026sesViewModel::class.java)");
        this.bonusesViewModel = (StateHolder) viewModel;
        super.y0(view, savedInstanceState);
        rd activity = this.y();
        if (activity != null) {
            lg orderModel = new mg(activity).a(CurrentOrderViewModel.class);
            j92.d(orderModel, "ViewModelProvider(it)[Cu\u2026derViewModel::class.java]");
            CurrentOrderViewModel currentOrderViewModel = (CurrentOrderViewModel) orderModel;
        }

        this.dismissOnOutsideTap = true;
        StateHolder holder = this.bonusesViewModel;
        if (holder == null) {
            j92.k("bonusesViewModel");
            throw null;
        }

        LiveData bonuses = holder.bonusesModel;
        wf owner = this.R();
        final class ObserveBonusesReference extends i92 implements n82 {
            @Override
            public Object E(Object o) {
                BonusesModel model = (BonusesModel) o;
                j92.e(model, "");
                BonusesBottomSheet sheet = (BonusesBottomSheet) this.h;
                int noIndex = BonusesBottomSheet.NO_INDEX;
                TextView title = (TextView) sheet.findCachedView(R.id.bonus_title);
                j92.d(title, "bonus_title");
                title.setText(model.title);
                TextView subtitle = (TextView) sheet.findCachedView(R.id.bonus_subtitle);
                j92.d(subtitle, "bonus_subtitle");
                subtitle.setText(model.subtitle);
                PickerConfiguration configuration = new PickerConfiguration(model.minValue, model.maxValue, model.step);
                if (!j92.a(sheet.pickerConfiguration, configuration)) {
                    sheet.pickerConfiguration = configuration;
                    rd sheetActivity = sheet.y();
                    if (sheetActivity != null) {
                        j92.d(sheetActivity, "activity ?: return");
                        DynamicDividerDistanceNumberPicker picker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                        j92.d(picker, "bonus_picker");
                        picker.setTypeface(fa.d(sheetActivity, R.font.ios_text));
                        // The picker counts in steps, so its bounds are the amounts divided by the step.
                        int maxSteps = (int) (configuration.maxValue / configuration.step);
                        int maxValue = maxSteps < 0 ? 0 : maxSteps;
                        DynamicDividerDistanceNumberPicker maxPicker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                        j92.d(maxPicker, "bonus_picker");
                        maxPicker.setMaxValue(maxValue);
                        DynamicDividerDistanceNumberPicker minPicker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                        j92.d(minPicker, "bonus_picker");
                        minPicker.setMinValue((int) (configuration.minValue / configuration.step));
                        DynamicDividerDistanceNumberPicker colorPicker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                        j92.d(colorPicker, "bonus_picker");
                        colorPicker.setSelectedTextColor(x9.b(sheet.E0(), R.color.colorPrimaryDark));
                        ((DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker))
                                .setFormatter(new PickerValueFormatter(configuration));
                        ((DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker))
                                .setOnValueChangedListener(new PickerValueChangeListener(sheet, configuration));
                    }
                }
                int selected = (int) (model.selectedValue / model.step);
                DynamicDividerDistanceNumberPicker valuePicker = (DynamicDividerDistanceNumberPicker) sheet.findCachedView(R.id.bonus_picker);
                j92.d(valuePicker, "bonus_picker");
                valuePicker.setValue(selected);
                return t62.a;
            }

            public ObserveBonusesReference(BonusesBottomSheet sheet) {
                super(1, sheet, BonusesBottomSheet.class, "observeBonuses",
                        "observeBonuses(Luptaxi/all/ui/main_screen/bonuses/BonusesModel;)V", 0);
            }
        }
        ObserveBonusesReference reference = new ObserveBonusesReference(this);
        bonuses.f(owner, new FunctionObserver(reference));
        holder = this.bonusesViewModel;
        if (holder == null) {
            j92.k("bonusesViewModel");
            throw null;
        }

        holder.progressVisible.f(this.R(), new dg() {
            @Override
            public void f(Object value) {
                Boolean busy = (Boolean) value;
                ImageView background = (ImageView) BonusesBottomSheet.this.findCachedView(R.id.bonus_background);
                j92.d(busy, "");
                ResourcesManager.ViewUtils.setVisibleOrGone(background, busy);
                ResourcesManager.ViewUtils.setVisibleOrGone((CardViewProgress) BonusesBottomSheet.this.findCachedView(R.id.bonus_progress), busy);
            }
        });
        ((MaterialButton) this.findCachedView(R.id.bonus_commit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BaseBottomSheetFragment.dismissBottomSheet(BonusesBottomSheet.this, false, 1, null);
                PickerConfiguration config = BonusesBottomSheet.this.pickerConfiguration;
                if (config != null) {
                    StateHolder viewModel = BonusesBottomSheet.getBonusesViewModel(BonusesBottomSheet.this);
                    DynamicDividerDistanceNumberPicker picker = (DynamicDividerDistanceNumberPicker) BonusesBottomSheet.this.findCachedView(R.id.bonus_picker);
                    j92.d(picker, "bonus_picker");
                    viewModel.dispatch(new StateHolder.Action.UseBonuses((double) (picker.getValue() * config.step)));
                }

                BonusesBottomSheet.getBonusesViewModel(BonusesBottomSheet.this).dispatch(StateHolder.Action.Close.INSTANCE);
            }
        });
        holder = this.bonusesViewModel;
        if (holder == null) {
            j92.k("bonusesViewModel");
            throw null;
        }

        Parcelable parcelable = this.F0().getParcelable("usingtarget");
        j92.c(parcelable);
        StateHolder.Target target = (StateHolder.Target) parcelable;
        holder.dispatch(new StateHolder.Action.SetTarget(target));
    }

    @Override
    public void loadData() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.K;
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

    public static final StateHolder getBonusesViewModel(BonusesBottomSheet sheet) {
        StateHolder viewModel = sheet.bonusesViewModel;
        if (viewModel == null) {
            j92.k("bonusesViewModel");
            throw null;
        }

        return viewModel;
    }

    public static final BonusesBottomSheet newInstance(StateHolder.Target usingTarget) {
        j92.e(usingTarget, "usingTarget");
        BonusesBottomSheet sheet = new BonusesBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("usingtarget", usingTarget);
        sheet.K0(bundle);
        return sheet;

    }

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
