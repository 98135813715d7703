/*
 * Callers fill the public fields, or the alias setters and setListener further down, then call
 * showAlert or showInContainer, which adds the fragment to a container as a back-stack entry.
 * onViewCreated reads those fields once to set texts, colours, visibility and view order, so most
 * changes made after the view exists are not shown. Views are reached through getBinding, whose
 * binding AlertBindingFactory builds from the fragment's view. Taps go to ButtonClickListener,
 * which checks the text field, may start animateCardAndDismiss, and hands an AlertData snapshot of
 * the field text and checkbox to onNoClick or onYesClick, both read at tap time.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import telsanix.all.databinding.FragmentYandexLikeAlertBinding;
import telsanix.global_sev.R;

/**
 * Alert для использования внутри frame (не диалог), с кнопками да/нет,
 * а также с inputText field и checkbox; закрывается с анимацией.
 */
public final class YandexAlertDialogFragment extends BaseTranslucentFragment {
    /**
     * View-binding delegate created in the constructor; getBinding reads it, passing
     * bindingDelegates[0] as the property.
     */
    public final ViewBindingProperty binding;

    // region value`s

    public String title = "";
    /**
     * Used only while title is empty; setting both title and titleResId makes onViewCreated throw.
     */
    public Integer titleResId;

    /**
     * Shows the input field; when checkboxVisible is also true, the field starts hidden and
     * follows the checkbox instead.
     */
    public boolean textFieldVisible;

    /**
     * An empty yesText or noText keeps the button text from the layout.
     */
    public String yesText = "";
    public String noText = "";
    /**
     * When true, either button starts animateCardAndDismiss before its callback runs; a Yes
     * rejected for empty text does not dismiss.
     */
    public boolean dismissOnClick;
    /**
     * When false and the field is visible, Yes with empty text shows an error instead of calling
     * onYesClick.
     */
    public boolean allowEmptyText = true;

    public String dontAskAnymoreText;

    /**
     * Shows or hides the whole don't-ask row; checkboxVisible only changes how the checkbox drives
     * the text field.
     */
    public boolean dontAskAnymoreVisible;
    public boolean checkboxVisible;
    /**
     * When false, onViewCreated swaps the second and third children of the root linear layout.
     */
    public boolean layoutSwapped;
    /**
     * Null leaves the hint from the layout.
     */
    public String hint;

    /**
     * Each receives an AlertData built at tap time; both are read when tapped, so they can be set
     * after the alert is shown.
     */
    public Function1<? super AlertData, Unit> onYesClick;
    public Function1<? super AlertData, Unit> onNoClick;


    // endregion

    public YandexAlertDialogFragment() {
        super(R.layout.fragment_yandex_like_alert);
        // ResourcesManager.instance must be ready before this fragment is built.
        dontAskAnymoreText = ResourcesManager.instance.getString(R.string.dont_ask_anymore);
        layoutSwapped = true;
        // AlertBindingFactory supplies the view lookups the delegate uses to build the binding.
        binding = FragmentViewBindings.viewBinding(this, new AlertBindingFactory());
    }

    @Override
    public void onStatusBarHeightChanged(int height) {
        // Sets the base container's bottom margin to the given height.
        ResourcesManager.setMarginBottom(getBinding().yandexLikeAlertBaseContainer, height);
    }

    /**
     * Set by animateCardAndDismiss before it does anything else; while it is true, later calls
     * return at once.
     */
    private boolean dismissing;

    public final void animateCardAndDismiss() {
        // A second tap while the first pop is pending must not pop the screen beneath.
        if (dismissing) {
            return;
        }
        dismissing = true;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ResourcesManager.hideKeyboard(activity);
        }

        // Scale animation on the card, built with 1f and 0.4f and lasting 100 ms.
        AnimatorSet scaleAnimator = ResourcesManager
                .createScaleAnimatorSet(getBinding().yandexAlertCardView, 1f, 0.4f);
        scaleAnimator.setDuration(100);
        scaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Pops at the start, not the end: popBackStack only queues the pop, and it removes
                // whichever entry is on top of the back stack, which is this alert's entry when
                // showAlert added it last.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        scaleAnimator.start();
    }

    /**
     * Does nothing when the manager's w flag is set. Otherwise adds this fragment to containerId
     * under the tag "TelsaNixAlertDialog", with custom open and close animators.
     */
    public final void showAlert(FragmentManager fm, int containerId) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        // A destroyed manager cannot take new transactions, so the call returns without showing
        // anything.
        if (fm.isDestroyed()) return;
        FragmentTransaction transaction = fm.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "fm.beginTransaction()");
        // The first pair applies when the fragment is added, the second when its back-stack entry
        // is popped, as animateCardAndDismiss and the back button do.
        transaction.setCustomAnimations(
                R.animator.fragment_open_enter,
                R.animator.fragment_open_exit,
                R.animator.fragment_close_enter,
                R.animator.fragment_close_exit);
        transaction.add(containerId, this, "TelsaNixAlertDialog");
        // The back-stack entry is what lets popBackStack in animateCardAndDismiss remove the
        // alert.
        transaction.addToBackStack("TelsaNixAlertDialog");
        transaction.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // When title is empty and titleResId is null, the message shows an empty string.
        if (!title.isEmpty() && titleResId != null) {
            throw new IllegalStateException("Must have only title or titleResId");
        }

        FragmentActivity activity = getActivity();
        // With no activity the method stops here, so the buttons get no click listeners.
        if (activity == null) return;

        // For example, title "" with titleResId set shows getString(titleResId); title "Delete?"
        // with titleResId null shows "Delete?".
        getBinding().yandexAlertMessage.setText(title.isEmpty() && titleResId != null ? getString(titleResId) : title);
        // Listener ids: 0 for No, 1 for Yes, 2 for the don't-ask label.
        getBinding().yandexAlertNo.setOnClickListener(new ButtonClickListener(0, this));
        getBinding().yandexAlertYes.setOnClickListener(new ButtonClickListener(1, this));
        if (hint != null) {
            getBinding().yandexAlertTextfieldLayoutBeforeCheckbox.setHint(hint);
        }
        if (!yesText.isEmpty()) {
            getBinding().yandexAlertYes.setText(yesText);
        }

        if (!noText.isEmpty()) {
            getBinding().yandexAlertNo.setText(noText);
        }

        // In this mode the field is hidden until the box is checked and follows every later change
        // of the box.
        if (checkboxVisible && textFieldVisible) {
            ResourcesManager.setVisible(getBinding().yandexAlertTextfieldLayoutBeforeCheckbox, false);
            getBinding().yandexAlertDontAskAnymoreCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ResourcesManager.setVisible(getBinding().yandexAlertTextfieldLayoutBeforeCheckbox, isChecked);
            });
        } else {
            ResourcesManager.setVisibleOrGone(getBinding().yandexAlertTextfieldLayoutBeforeCheckbox, textFieldVisible);
        }

        // Clears an error left by a rejected Yes as soon as the text is edited.
        getBinding().yandexAlertTextfieldBeforeCheckboxText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    getBinding().yandexAlertTextfieldLayoutBeforeCheckbox.setError(null);
                }
            }
        });
        CardView cardView = getBinding().yandexAlertCardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.yandexAlertCardView");
        // The card's corner radius is reused so each button's outer bottom corner matches the
        // card.
        float minR = cardView.getRadius();
        getBinding().yandexAlertNo.setTextColor(ResourcesManager.getColorCompat(activity, R.color.colorLightBackground));
        TextView textView = getBinding().yandexAlertNo;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.yandexAlertNo");
        // No gets minR in the third corner slot and Yes in the fourth, so each button rounds only
        // one corner.
        textView.setBackground(new DrawableSpec.RoundedShapeSpec(
                Integer.valueOf(R.color.colorYandexAlertNoButton),
                null,
                new DrawableSpec.CornerRadii(0f, 0f, minR, 0f, 11), null, null, 26)
                .toDrawable());
        TextView textView2 = getBinding().yandexAlertYes;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.yandexAlertYes");
        textView2.setBackground(new DrawableSpec.RoundedShapeSpec(
                Integer.valueOf(R.color.colorYandexAlertYesButton),
                null,
                new DrawableSpec.CornerRadii(0f, 0f, 0f, minR, 7), null, null, 26)
                .toDrawable());

        // A click listener makes the container clickable, so taps on it are used up and do not
        // reach views behind the alert.
        getBinding().yandexLikeAlertBaseContainer.setOnClickListener(NoOpClickListener.INSTANCE);

        LinearLayout linearLayout = getBinding().yandexAlertDontAskAnymore;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.yandexAlertDontAskAnymore");
        ResourcesManager.setVisible(linearLayout, dontAskAnymoreVisible);
        TextView textView3 = getBinding().yandexAlertDontAskAnymoreText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.yandexAlertDontAskAnymoreText");
        textView3.setText(dontAskAnymoreText);
        // Tapping the label toggles the checkbox, through listener id 2.
        getBinding().yandexAlertDontAskAnymoreText.setOnClickListener(new ButtonClickListener(2, this));

        // The children are copied into a list, the items at indices 1 and 2 swapped, and all
        // re-added, so A, B, C, D becomes A, C, B, D; fewer than three children makes
        // Collections.swap throw IndexOutOfBoundsException.
        if (!layoutSwapped) {
            ViewGroup viewGroup = getBinding().yandexAlertRootLinearLayout;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.yandexAlertRootLinearLayout");
            Intrinsics.checkNotNullParameter(viewGroup, "$this$children");
            int childCount = viewGroup.getChildCount();
            ArrayList destination = new ArrayList();

            for (int i1 = 0; i1 < childCount; ++i1) {
                View view1 = viewGroup.getChildAt(i1);
                Intrinsics.checkNotNullExpressionValue(view1, "getChildAt(i)");
                destination.add(view1);
            }

            List views = CollectionsKt.toMutableList(destination);
            Intrinsics.checkNotNullParameter(views, "$this$swap");
            Collections.swap(views, 1, 2);
            // removeAllViewsInLayout removes the children without asking for a layout pass; the
            // addView calls below ask for one.
            getBinding().yandexAlertRootLinearLayout.removeAllViewsInLayout();
            ViewGroup viewGroup2 = getBinding().yandexAlertRootLinearLayout;
            Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.yandexAlertRootLinearLayout");
            Intrinsics.checkNotNullParameter(viewGroup2, "$this$addViews");
            Intrinsics.checkNotNullParameter(views, "views");
            Iterator iterator = views.iterator();

            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                viewGroup2.addView(child);
            }

        }
        // Runs after the checkbox listener is set, so a checked starting state also shows the text
        // field in checkbox mode.
        applyButtonsAndCheckbox();
    }

    @Override
    public void loadData() {
    }

    public final FragmentYandexLikeAlertBinding getBinding() {
        // When the delegate has no binding it builds one with AlertBindingFactory, whose
        // requireView throws IllegalStateException if the fragment has no view.
        return (FragmentYandexLikeAlertBinding) binding.getValue(this, bindingDelegates[0]);
    }

    static {
        // The single property reference that getBinding passes to the delegate as
        // bindingDelegates[0].
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(YandexAlertDialogFragment.class, "binding", "getBinding()Luptaxi/all/databinding/FragmentYandexLikeAlertBinding;", 0);
        Reflection.property1(bindingProperty);
        bindingDelegates = new KProperty[]{bindingProperty};
        Companion = new Companion(null);
    }

    /**
     * Looks up each required view in a fixed order, setting id before each lookup so that id names
     * the first view that is missing.
     */
    public static final class AlertBindingFactory extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            View view = fragment.requireView();
            int id = R.id.yandex_alert_buttons_container;
            LinearLayout buttonsContainer = view.findViewById(R.id.yandex_alert_buttons_container);
            if (buttonsContainer != null) {
                id = R.id.yandex_alert_card_view;
                CardView cardView = view.findViewById(id);
                if (cardView != null) {
                    id = R.id.yandex_alert_dont_ask_anymore;
                    LinearLayout dontAskAnymore = view.findViewById(id);
                    if (dontAskAnymore != null) {
                        id = R.id.yandex_alert_dont_ask_anymore_checkbox;
                        CheckBox dontAskAnymoreCheckbox = view.findViewById(id);
                        if (dontAskAnymoreCheckbox != null) {
                            id = R.id.yandex_alert_dont_ask_anymore_text;
                            AppCompatTextView dontAskAnymoreText = view.findViewById(id);
                            if (dontAskAnymoreText != null) {
                                id = R.id.yandex_alert_message;
                                TextView message = view.findViewById(id);
                                if (message != null) {
                                    id = R.id.yandex_alert_no;
                                    TextView no = view.findViewById(id);
                                    if (no != null) {
                                        id = R.id.yandex_alert_root_linear_layout;
                                        LinearLayout rootLinearLayout = view.findViewById(id);
                                        if (rootLinearLayout != null) {
                                            id = R.id.yandex_alert_textfield_before_checkbox_text;
                                            AppCompatEditText yandexAlertTextfieldBeforeCheckboxText = view.findViewById(id);
                                            if (yandexAlertTextfieldBeforeCheckboxText != null) {
                                                id = R.id.yandex_alert_textfield_layout_before_checkbox;
                                                TextInputLayout yandexAlertTextfieldLayoutBeforeCheckbox = view.findViewById(id);
                                                if (yandexAlertTextfieldLayoutBeforeCheckbox != null) {
                                                    id = R.id.yandex_alert_yes;
                                                    TextView yes = view.findViewById(id);
                                                    if (yes != null) {
                                                        // The root view must be a FrameLayout, or this cast
                                                        // throws ClassCastException.
                                                        FrameLayout root = (FrameLayout) view;
                                                        return new FragmentYandexLikeAlertBinding(root, buttonsContainer, cardView, dontAskAnymore, dontAskAnymoreCheckbox, dontAskAnymoreText, message, no, rootLinearLayout, yandexAlertTextfieldBeforeCheckboxText, yandexAlertTextfieldLayoutBeforeCheckbox, yes, root);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // id still holds the lookup that failed, so the message names that view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public AlertBindingFactory() {
            super(1);
        }
    }

    /**
     * One shared instance whose clicks do nothing; its only use here is to make a view use up
     * taps.
     */
    public static final class NoOpClickListener implements View.OnClickListener {
        public static final NoOpClickListener INSTANCE;

        @Override
        public final void onClick(View view) {
        }

        static {
            INSTANCE = new NoOpClickListener();
        }
    }

    /**
     * Snapshot of the field text and checkbox state, made when a button is tapped; the no-argument
     * constructor gives null text and false.
     */
    public static final class AlertData {
        public final String typedText;
        public final boolean dontAskAnymoreValue;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof AlertData) {
                    AlertData data = (AlertData) other;
                    // Equal when both texts are equal, including both null, and both flags match.
                    return Intrinsics.areEqual(this.typedText, data.typedText) && this.dontAskAnymoreValue == data.dontAskAnymoreValue;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("AlertData(typedText=");
            builder.append(this.typedText);
            // The flag is printed under the label selectedDontAskAnymoreValue.
            builder.append(", selectedDontAskAnymoreValue=");
            builder.append(this.dontAskAnymoreValue);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public int hashCode() {
            String text = this.typedText;
            int result = text != null ? text.hashCode() : 0;
            int value = this.dontAskAnymoreValue ? 1 : 0;
            if (value != 0) {
                value = 1;
            }

            // Example: text "a" (hash 97) with the flag true gives 97 * 31 + 1 = 3008; null text
            // with false gives 0.
            result = result * 31 + value;
            return result;
        }

        public AlertData(String typedText, boolean dontAskAnymoreValue) {
            this.typedText = typedText;
            this.dontAskAnymoreValue = dontAskAnymoreValue;
        }

        public AlertData() {
            this((String) null, false);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * id picks the action and target is the fragment that owns the views; these objects are built
     * in onViewCreated.
     */
    public static final class ButtonClickListener implements View.OnClickListener {
        public final int id;
        public final Object target;

        @Override
        public final void onClick(View it) {
            switch (id) {
                case 0: {
                    // The pop is only queued, so the views are still there when the callback below
                    // reads them; No never checks the text.
                    if (((YandexAlertDialogFragment) target).dismissOnClick) {
                        ((YandexAlertDialogFragment) target).animateCardAndDismiss();
                    }
                    YandexAlertDialogFragment fragment = (YandexAlertDialogFragment) target;
                    Function1 onNoClick = fragment.onNoClick;
                    if (onNoClick != null) {
                        AppCompatEditText yandexAlertTextfieldBeforeCheckboxText = fragment.getBinding().yandexAlertTextfieldBeforeCheckboxText;
                        Intrinsics.checkNotNullExpressionValue(yandexAlertTextfieldBeforeCheckboxText, "binding.yandexAlertTextfieldBeforeCheckboxText");
                        String typedText = String.valueOf(yandexAlertTextfieldBeforeCheckboxText.getText());
                        CheckBox yandexAlertDontAskAnymoreCheckbox = ((YandexAlertDialogFragment) target).getBinding().yandexAlertDontAskAnymoreCheckbox;
                        Intrinsics.checkNotNullExpressionValue(yandexAlertDontAskAnymoreCheckbox, "binding.yandexAlertDontAskAnymoreCheckbox");
                        boolean selectedDontAskAnymoreValue = yandexAlertDontAskAnymoreCheckbox.isChecked();
                        Unit result = (Unit) onNoClick.invoke(new AlertData(typedText, selectedDontAskAnymoreValue));
                    }
                    break;
                }
                case 1: {
                    int textMissing = 0;
                    if (!((YandexAlertDialogFragment) target).allowEmptyText) {
                        AppCompatEditText yandexAlertTextfieldBeforeCheckboxText = ((YandexAlertDialogFragment) target).getBinding().yandexAlertTextfieldBeforeCheckboxText;
                        Intrinsics.checkNotNullExpressionValue(yandexAlertTextfieldBeforeCheckboxText, "binding.yandexAlertTextfieldBeforeCheckboxText");
                        CharSequence text = yandexAlertTextfieldBeforeCheckboxText.getText();
                        // Only an empty string counts as missing; "  " has length 2 and is
                        // accepted.
                        textMissing = text == null || text.length() == 0 ? 1 : 0;
                    }
                    TextInputLayout yandexAlertTextfieldLayoutBeforeCheckbox = ((YandexAlertDialogFragment) target).getBinding().yandexAlertTextfieldLayoutBeforeCheckbox;
                    Intrinsics.checkNotNullExpressionValue(yandexAlertTextfieldLayoutBeforeCheckbox, "binding.yandexAlertTextfieldLayoutBeforeCheckbox");
                    // The empty-text check applies only while the field layout is visible, so a
                    // hidden field lets Yes through with empty text.
                    boolean visibleOrGone = yandexAlertTextfieldLayoutBeforeCheckbox.getVisibility() == View.VISIBLE;
                    if (textMissing != 0 && visibleOrGone) {
                        TextInputLayout yandexAlertTextfieldLayoutBeforeCheckbox2 = ((YandexAlertDialogFragment) target).getBinding().yandexAlertTextfieldLayoutBeforeCheckbox;
                        Intrinsics.checkNotNullExpressionValue(yandexAlertTextfieldLayoutBeforeCheckbox2, "binding.yandexAlertTextfieldLayoutBeforeCheckbox");
                        // The error is shown and the method stops: no dismissal and no onYesClick.
                        yandexAlertTextfieldLayoutBeforeCheckbox2.setError(((YandexAlertDialogFragment) target).getString(R.string.error_empty_text));
                    } else {
                        if (((YandexAlertDialogFragment) target).dismissOnClick) {
                            ((YandexAlertDialogFragment) target).animateCardAndDismiss();
                        }
                        YandexAlertDialogFragment fragment2 = (YandexAlertDialogFragment) target;
                        Function1 onYesClick = fragment2.onYesClick;
                        if (onYesClick != null) {
                            AppCompatEditText yandexAlertTextfieldBeforeCheckboxText = fragment2.getBinding().yandexAlertTextfieldBeforeCheckboxText;
                            Intrinsics.checkNotNullExpressionValue(yandexAlertTextfieldBeforeCheckboxText, "binding.yandexAlertTextfieldBeforeCheckboxText");
                            String typedText = String.valueOf(yandexAlertTextfieldBeforeCheckboxText.getText());
                            CheckBox yandexAlertDontAskAnymoreCheckbox = ((YandexAlertDialogFragment) target).getBinding().yandexAlertDontAskAnymoreCheckbox;
                            Intrinsics.checkNotNullExpressionValue(yandexAlertDontAskAnymoreCheckbox, "binding.yandexAlertDontAskAnymoreCheckbox");
                            boolean selectedDontAskAnymoreValue = yandexAlertDontAskAnymoreCheckbox.isChecked();
                            Unit result = (Unit) onYesClick.invoke(new AlertData(typedText, selectedDontAskAnymoreValue));
                        }
                    }
                    break;
                }
                case 2: {
                    ((YandexAlertDialogFragment) target).getBinding().yandexAlertDontAskAnymoreCheckbox.toggle();
                    break;
                }
                default:
                    // Any id other than 0, 1 or 2 raises NullPointerException.
                    throw null;
            }
        }

        public ButtonClickListener(int id, Object target) {
            this.id = id;
            this.target = target;
        }
    }

    public static final KProperty[] bindingDelegates;

    public static final Companion Companion;

    // The payment sheet's names for the alert's values (PaymentMethodFragment).

    /** Answers of the alert: No, Yes, and the field's text (handed on before Yes while the field shows). */
    public interface Listener {
        void onNo();

        void onYes();

        void onTextFilled(String text);
    }

    /**
     * Kept for getListener; answers reach it through the lambdas that setListener stores in
     * onYesClick and onNoClick.
     */
    private Listener listener;

    /** Texts the callers may hand in beside the title; the layout shows the title alone. */
    public String message;
    public String subtitle;

    /**
     * Read once, in applyButtonsAndCheckbox, when the view is created.
     */
    public boolean okButtonVisible = true;
    public boolean cancelButtonVisible = true;
    /**
     * Starting state of the checkbox, applied when the view is created.
     */
    public boolean dontAskAgainChecked;

    public Listener getListener() {
        return listener;
    }

    /** Sets onYesClick and onNoClick to hand the answers to [listener]; null clears them. */
    public void setListener(Listener listener) {
        // Replaces any onYesClick and onNoClick set before; a later call replaces them again.
        this.listener = listener;
        if (listener == null) {
            onYesClick = null;
            onNoClick = null;
            return;
        }
        onYesClick = data -> {
            // textFieldVisible is read at tap time, not at the screen state, so in checkbox mode
            // the text is handed on even while the field is hidden, possibly as an empty string.
            if (textFieldVisible) {
                listener.onTextFilled(data.typedText);
            }
            listener.onYes();
            return Unit.INSTANCE;
        };
        onNoClick = data -> {
            listener.onNo();
            return Unit.INSTANCE;
        };
    }

    /**
     * Alias of yesText; the button picks it up only in onViewCreated.
     */
    public String getOkButtonText() {
        return yesText;
    }

    public void setOkButtonText(String text) {
        yesText = text;
    }

    public String getCancelButtonText() {
        return noText;
    }

    public void setCancelButtonText(String text) {
        noText = text;
    }

    public boolean getInputVisible() {
        return textFieldVisible;
    }

    public void setInputVisible(boolean visible) {
        textFieldVisible = visible;
    }

    /**
     * Inverse of allowEmptyText: setInputRequired(true) stores false there.
     */
    public boolean getInputRequired() {
        return !allowEmptyText;
    }

    public void setInputRequired(boolean required) {
        allowEmptyText = !required;
    }

    public String getInputHint() {
        return hint;
    }

    public void setInputHint(String inputHint) {
        hint = inputHint;
    }

    public boolean getDontAskAgainVisible() {
        return dontAskAnymoreVisible;
    }

    public void setDontAskAgainVisible(boolean visible) {
        dontAskAnymoreVisible = visible;
    }

    /** Shows the alert in containerId (showAlert); either answer then closes it. */
    public final void showInContainer(FragmentManager fm, int containerId) {
        // Overwrites any earlier false, so both answers close the alert.
        dismissOnClick = true;
        showAlert(fm, containerId);
    }

    /** Hides the buttons that are not wanted and checks the box when asked to. */
    private void applyButtonsAndCheckbox() {
        ResourcesManager.setVisibleOrGone(getBinding().yandexAlertYes, okButtonVisible);
        ResourcesManager.setVisibleOrGone(getBinding().yandexAlertNo, cancelButtonVisible);
        // setChecked fires the listener from onViewCreated when the state changes, so a true value
        // shows the field in checkbox mode.
        getBinding().yandexAlertDontAskAnymoreCheckbox.setChecked(dontAskAgainChecked);
    }
}
