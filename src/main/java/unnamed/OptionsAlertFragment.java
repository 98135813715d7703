/*
 * Bottom sheet that lists the currently selected options, a create-order button showing the price,
 * a don't-ask-anymore checkbox, and a link back to the options. onViewCreated injects the price
 * calculator and options interactor, styles the views, wires the clicks, and observes the
 * calculator's progress and price to refresh the button. The list is filled from the first
 * emission of selected options only. Between onStart and onStop, recalcPriceEvents is debounced
 * and triggers a price calculation on the activity-scoped order view model. Each closing action
 * registers a hide listener that calls a callback from the parent's arguments, then dismisses the
 * sheet.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OptionsAlertFragment extends BaseBottomSheetFragment {

    /**
     * Empty companion; its marker parameter is only passed null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Property metadata that bindingDelegate.getValue needs; index 0 describes the binding
     * property.
     */
    public static final KProperty[] delegatedProperties;

    public static final Companion COMPANION;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(OptionsAlertFragment.class, "binding", "getBinding()Luptaxi/all/databinding/FragmentOptionsAlertBinding;", 0);
        properties[0] = Reflection.property1(bindingProperty);
        delegatedProperties = properties;
        COMPANION = new Companion(null);
    }

    /**
     * Injected in onViewCreated; its first selected-options emission fills the list.
     */
    public ExposureTrackerView optionsInteractor;

    /**
     * Injected in onViewCreated; provides the progress and price LiveData read by the observers
     * and by updateOrderButtonText.
     */
    public PriceCalculator priceCalculator;

    /**
     * Builds the binding from the content view; each required view is looked up in turn, and the
     * first one missing ends the chain with an exception naming it.
     */
    public final ViewBindingProperty bindingDelegate =
            FragmentViewBindings.viewBinding(this, new Function1<OptionsAlertFragment, FragmentOptionsAlertBinding>() {

                @Override
                public FragmentOptionsAlertBinding invoke(OptionsAlertFragment _fragment) {

                    // Lookups run against the fragment's content view, not against the fragment
                    // argument passed in.
                    View view = getContentView();

                    // id is reassigned before each lookup, so when a check fails it still holds
                    // the id of the view that was missing.
                    int id = R.id.options_alert_close;

                    AppCompatImageView optionsAlertClose = view.findViewById(id);

                    if (optionsAlertClose != null) {

                        id = R.id.options_alert_create_order_button;

                        MaterialButton optionsAlertCreateOrderButton = view.findViewById(id);

                        if (optionsAlertCreateOrderButton != null) {

                            id = R.id.options_alert_create_order_button_progress;

                            ProgressBar optionsAlertCreateOrderButtonProgress = view.findViewById(id);

                            if (optionsAlertCreateOrderButtonProgress != null) {

                                id = R.id.options_alert_dont_ask_anymore;

                                LinearLayout optionsAlertDontAskAnymore = view.findViewById(id);

                                if (optionsAlertDontAskAnymore != null) {

                                    id = R.id.options_alert_dont_ask_anymore_checkbox;

                                    CheckBox optionsAlertDontAskAnymoreCheckbox = view.findViewById(id);

                                    if (optionsAlertDontAskAnymoreCheckbox != null) {

                                        id = R.id.options_alert_list;

                                        RecyclerView optionsAlertList = view.findViewById(id);

                                        if (optionsAlertList != null) {

                                            id = R.id.options_alert_open_options;

                                            TextViewRichDrawable optionsAlertOpenOptions = view.findViewById(id);

                                            if (optionsAlertOpenOptions != null) {

                                                id = R.id.options_alert_title_container;

                                                FrameLayout optionsAlertTitleContainer = view.findViewById(id);

                                                if (optionsAlertTitleContainer != null) {

                                                    // The root view is cast to LinearLayout, so a layout
                                                    // with a different root type fails here with a
                                                    // ClassCastException.
                                                    return new FragmentOptionsAlertBinding(
                                                            (LinearLayout) view,
                                                            optionsAlertClose,
                                                            optionsAlertCreateOrderButton,
                                                            optionsAlertCreateOrderButtonProgress,
                                                            optionsAlertDontAskAnymore,
                                                            optionsAlertDontAskAnymoreCheckbox,
                                                            optionsAlertList,
                                                            optionsAlertOpenOptions,
                                                            optionsAlertTitleContainer
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // For example, if the checkbox is absent, id still holds
                    // options_alert_dont_ask_anymore_checkbox and the message names that resource.
                    String missingId = view.getResources().getResourceName(id);

                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            });

    /**
     * Cleared in onStop, so subscriptions made in onStart live only while the sheet is started.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Events pushed here are debounced in onStart before they trigger a price recalculation.
     */
    public final Subject<Boolean> recalcPriceEvents = ResourcesManager.createPublishSubject();

    /**
     * Shows the price on the create-order button unless a price calculation is running.
     */
    public static final void updateOrderButtonText(OptionsAlertFragment fragment) {

        // The price result is a Pair whose second element carries the price data; a missing pair
        // or missing data leaves the price null.
        Pair liveData = (Pair) fragment.priceCalculator.getPriceResult().getValue();

        PriceCalcData priceCalcData = liveData != null ? (PriceCalcData) liveData.getSecond() : null;

        Double price = priceCalcData != null ? priceCalcData.price : null;

        // When isWholeNumber accepts the price, it is truncated to an Integer, so 250.0 prints as
        // 250; otherwise the Double prints as is, and a null price stays null.
        Number orPrice = ResourcesManager.isTrue(price != null ? Boolean.valueOf(ResourcesManager.isWholeNumber(price.doubleValue())) : null) ? (Number) (price != null ? Integer.valueOf((int) price.doubleValue()) : null) : (Number) price;

        String priceUnit = Persistence.INSTANCE.getCurrencyUnicode();

        Boolean isLoading = (Boolean) fragment.priceCalculator.getProgressState().getValue();

        // While a calculation is running, the button text stays empty.
        String buttonText = "";

        if (!ResourcesManager.isTrue(isLoading)) {

            StringBuilder builder = new StringBuilder();

            int one = ResourcesManager.ZERO;

            ResourcesManager r = ResourcesManager.instance;

            if (r == null) {
                // This call always throws, so the null assignment is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("instance");

                r = null;
            }

            // Gives the order label followed by " (<price> <unit>)", or the label alone when there
            // is no price.
            buttonText = builder.append(r.getString(R.string.order)).append(orPrice != null ? " (" + orPrice + " " + priceUnit + ")" : "").toString();
        }

        Button optionsAlertCreateOrderButton = fragment.getBinding().optionsAlertCreateOrderButton;

        Intrinsics.checkNotNullExpressionValue(optionsAlertCreateOrderButton, "binding.optionsAlertCreateOrderButton");

        optionsAlertCreateOrderButton.setText(buttonText);
    }

    @Override
    public int getLayoutResId() {

        return R.layout.fragment_options_alert;
    }

    @Override
    public void onStop() {

        // Detaches the sheet callback and disposes all subscriptions. The container is only
        // cleared, so subscriptions made in a later onStart stay active.
        super.onStop();

        BottomSheetBehavior behavior = this.behavior;

        // Throws if behavior was never initialized; the null assignment is never reached.
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");

            behavior = null;
        }

        behavior.setBottomSheetCallback(null);

        disposables.clear();
    }

    @Override
    public void onStart() {

        super.onStart();

        // Debouncing collapses bursts: events at 0, 400 and 900 ms lead to one calcPrice call
        // about 1000 ms after the last one.
        Disposable recalcDisposable = recalcPriceEvents
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean it) {

                        // getActivity is null once the fragment is detached, so a late event is
                        // dropped.
                        FragmentActivity activity = getActivity();

                        if (activity != null) {

                            // A ViewModelProvider built on the activity returns the
                            // activity-scoped CurrentOrderViewModel, not one owned by this
                            // fragment.
                            new ViewModelProvider(activity).get(CurrentOrderViewModel.class).calcPrice();
                        }
                    }
                }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);

        Intrinsics.checkNotNullExpressionValue(recalcDisposable, "recalcPriceEvents.deboun\u2026).calcPrice() }\n        }");

        // Tying the subscription to disposables lets onStop cancel it; each onStart makes a fresh
        // one.
        ResourcesManager.disposedBy(recalcDisposable, disposables);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);

        // Injection must come first, because priceCalculator and optionsInteractor are read
        // further down this method.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).component().inject(this);

        ImageView optionsAlertClose = getBinding().optionsAlertClose;

        //Create drawable
        Integer strokeColor = R.color.colorDarkBackground;
        DrawableSpec.Insets insets = DrawableSpec.Insets.size32x32dp;

        if (insets == null) {
            // This call always throws, so the null assignment is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("size32x32dp");

            insets = null;
        }

        DrawableSpec.ResourceSpec closeDrawable = new DrawableSpec.ResourceSpec(R.drawable.ic_cross, strokeColor, insets, 0, 8);

        Drawable drawable = closeDrawable.toDrawable();

        optionsAlertClose.setImageDrawable(drawable);

        ImageView optionsAlertClose2 = getBinding().optionsAlertClose;

        Intrinsics.checkNotNullExpressionValue(optionsAlertClose2, "binding.optionsAlertClose");

        //Create drawable
        Integer colorRes = R.color.colorVeryWhiteGreyPlus;
        DrawableSpec.CornerSpec strokeColor2 = null;

        DrawableSpec.OutlineShapeSpec orSpec2 = new DrawableSpec.OutlineShapeSpec(colorRes, strokeColor2, 2);

        Drawable background = orSpec2.toDrawable();

        optionsAlertClose2.setBackground(background);

        FrameLayout optionsAlertTitleContainer = getBinding().optionsAlertTitleContainer;

        Intrinsics.checkNotNullExpressionValue(optionsAlertTitleContainer, "binding.optionsAlertTitleContainer");

        //Create drawable
        Integer colorRes2 = R.color.colorVeryVeryWhiteGrey;
        Integer strokeColor3 = null;
        DrawableSpec.CornerSpec insets2 = null;
        DrawableSpec.Stroke previewColorRes = null;

        float dpToPx = ResourcesManager.dpToPx((float) 14);
        float dpToPx2 = ResourcesManager.dpToPx((float) 14);

        // The first two radii are 14 dp converted to pixels, and the last two are 0.
        DrawableSpec.CornerRadii radii = new DrawableSpec.CornerRadii(dpToPx, dpToPx2, 0.0F, 0.0F, 12);

        DrawableSpec.RoundedShapeSpec orSpc = new DrawableSpec.RoundedShapeSpec(colorRes2, strokeColor3, radii, insets2, previewColorRes, 26);

        Drawable background2 = orSpc.toDrawable();

        optionsAlertTitleContainer.setBackground(background2);

        // Id 0 dismisses the sheet with true; id 1 makes a tap on the row toggle the checkbox.
        getBinding().optionsAlertClose.setOnClickListener(new OptionsAlertClickListener(0, this));

        getBinding().optionsAlertDontAskAnymore.setOnClickListener(new OptionsAlertClickListener(1, this));

        // Not attached here: the progress observer below installs it only while no calculation is
        // running.
        View.OnClickListener createOrderClickListener = new View.OnClickListener() {

            @Override
            public final void onClick(View view) {

                BaseBottomSheetFragment fragment = OptionsAlertFragment.this;

                fragment.setOnHideListener(new Function0<Unit>() {

                    @SuppressWarnings("unchecked")
                    public Unit invoke() {

                        // The callback comes from the parent's arguments under this key, and the
                        // checkbox is read when the hide listener runs, not at click time.
                        Function1 callback = (Function1) ResourcesManager.requireParentArgument(OptionsAlertFragment.this, "OptionsAlertFragment::orderClickCallback");

                        CheckBox optionsAlertDontAskAnymoreCheckbox = getBinding().optionsAlertDontAskAnymoreCheckbox;

                        Intrinsics.checkNotNullExpressionValue(optionsAlertDontAskAnymoreCheckbox, "binding.optionsAlertDontAskAnymoreCheckbox");

                        boolean result = optionsAlertDontAskAnymoreCheckbox.isChecked();

                        callback.invoke(result);

                        return Unit.INSTANCE;
                    }
                });

                fragment.dismissBottomSheet(true);
            }
        };

        // Registers a hide listener that invokes the parent's openOptionsCallback, then dismisses
        // with false, unlike the create-order path, which passes true.
        getBinding().optionsAlertOpenOptions.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {

                BaseBottomSheetFragment fragment = OptionsAlertFragment.this;

                fragment.setOnHideListener(new Function0<Unit>() {

                    @SuppressWarnings("unchecked")
                    public Unit invoke() {

                        ((Function0) ResourcesManager.requireParentArgument(OptionsAlertFragment.this, "OptionsAlertFragment::openOptionsCallback")).invoke();

                        return Unit.INSTANCE;
                    }
                });

                fragment.dismissBottomSheet(false);
            }
        });

        priceCalculator.getProgressState().observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object it) {

                // Unboxing assumes the progress value is never null.
                boolean isLoading = ((Boolean) it).booleanValue();

                Button optionsAlertCreateOrderButton = getBinding().optionsAlertCreateOrderButton;

                // While loading, the listener is removed, so taps cannot start an order until the
                // calculation finishes.
                View.OnClickListener answerCallback = isLoading ? null : createOrderClickListener;

                Intrinsics.checkNotNullExpressionValue(optionsAlertCreateOrderButton, "binding.optionsAlertCreateOrderButton");

                optionsAlertCreateOrderButton.setOnClickListener(answerCallback);

                updateOrderButtonText(OptionsAlertFragment.this);

                ProgressBar optionsAlertCreateOrderButtonProgress = getBinding().optionsAlertCreateOrderButtonProgress;

                Intrinsics.checkNotNullExpressionValue(optionsAlertCreateOrderButtonProgress, "binding.optionsAlertCreateOrderButtonProgress");

                ResourcesManager.setVisible(optionsAlertCreateOrderButtonProgress, isLoading);
            }
        });

        // Any change of price refreshes the button text; the pair itself is read again inside
        // updateOrderButtonText.
        priceCalculator.getPriceResult().observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object it) {

                Pair pair = (Pair) it;

                updateOrderButtonText(OptionsAlertFragment.this);
            }
        });

        RecyclerView optionsAlertList = getBinding().optionsAlertList;

        Intrinsics.checkNotNullExpressionValue(optionsAlertList, "binding.optionsAlertList");

        // 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);

        optionsAlertList.setLayoutManager(layoutManager);

        // take(1) uses only the first emission, so later changes to the selection do not rebuild
        // the list.
        optionsInteractor.selected().take(1L).subscribe(new Consumer() {

            @Override
            public void accept(Object it) {

                Iterable iterable = (List) it;

                Intrinsics.checkNotNullExpressionValue(iterable, "it");

                // Only options flagged selected are kept, in their original order.
                ArrayList selectedOptions = new ArrayList();

                for (Object item : iterable) {
                    if (((OptionItem) item).selected) {
                        selectedOptions.add(item);
                    }
                }

                RecyclerView optionsAlertList = getBinding().optionsAlertList;

                Intrinsics.checkNotNullExpressionValue(optionsAlertList, "binding.optionsAlertList");

                // The adapter and its listener share the same filtered list instance.
                optionsAlertList.setAdapter(new OptionsAdapter(selectedOptions, new OptionsAdapterListener(OptionsAlertFragment.this, selectedOptions)));
            }
        }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void loadData() {
    }

    public final FragmentOptionsAlertBinding getBinding() {

        // The delegate resolves the binding against the property metadata stored in
        // delegatedProperties[0].
        return (FragmentOptionsAlertBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }
}
