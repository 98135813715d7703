/*
 * Shows the password entry screen and binds it to an EnterPassViewModel. onCreate calls the
 * component's onScreenEvent with this fragment, then builds the view model from
 * enterPassVMFactory, which must be non-null by then. onViewCreated wires four indexed click
 * listeners and a PIN text watcher, styles the timer box and observes four view model streams.
 * buttonsState and screenState decide which resend controls, method rows, texts and timer show,
 * and loadingState toggles the progress overlay. events either invokes onSuccess or opens a
 * repeat/exit dialog through showRepeatDialog. Last, the passMeth argument starts the view model,
 * and the initialized flag limits this to the first time for that instance.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Iterator;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Экран ввода пароля
 */
public final class EnterPasswordFragment extends BaseTranslucentFragment {

    /**
     * FragmentBindingFactory builds the binding lazily from the fragment's view, and getBinding
     * reads it with the property handle stored in delegatedProperties[0].
     */
    public final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBinding(this, new FragmentBindingFactory());

    /**
     * Holds one entry, the binding property reference created in the static initializer.
     */
    public static final KProperty[] delegatedProperties;

    public EnterPassViewModel enterPassViewModel;

    /**
     * Read in onCreate right after the component call; if it is still null there, onCreate throws
     * UninitializedPropertyAccessException.
     */
    public ViewModelProvider.Factory enterPassVMFactory;

    /**
     * Runs when the view model emits Close; a null value makes that event a no-op.
     */
    public Function0<Unit> onSuccess;

    public Function0<Unit> onFailure;

    public static final Companion companion;

    @Override
    public void onStatusBarHeightChanged(int statusBarHeight) {
        FrameLayout container = this.getBinding().enterPasswordContainer;
        Intrinsics.checkNotNullExpressionValue(container, "binding.enterPasswordContainer");
        // The reported status bar height is applied directly as the container's bottom margin.
        ResourcesManager.setMarginBottom(container, statusBarHeight);
    }

    public EnterPasswordFragment() {
        // This layout must contain every view FragmentBindingFactory looks up, or the first
        // getBinding call throws NullPointerException naming the missing id.
        super(telsanix.global_sev.R.layout.fragment_password_get);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before enterPassVMFactory is read; the check below throws if the field is still
        // unset after this call.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getEnterPhoneAndPassComponent().onScreenEvent(this);
        ViewModelProvider.Factory factory = this.enterPassVMFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enterPassVMFactory");
            throw null;
        }
        ViewModelStore store = this.getViewModelStore();
        // Null only for local and anonymous classes. Otherwise the name is appended to the prefix
        // ViewModelProvider uses for its default key, so get(key, class) finds the same instance
        // get(class) would.
        String canonicalName = EnterPassViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<EnterPassViewModel> modelClazz = EnterPassViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = new ViewModelProvider(store, factory).get(key, EnterPassViewModel.class);
        // The store outlives configuration changes, so an existing instance is reused and its
        // initialized flag survives. A requery factory can refresh it here.
            // A keyed factory receives the store key as well as the class.
            // If the key held a ViewModel of another type, it is replaced and cleared.
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026ordViewModel::class.java]");
        // get returned an instance of the requested EnterPassViewModel class, so this cast cannot
        // fail.
        this.enterPassViewModel = (EnterPassViewModel)viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The index 0 to 3 tells each IndexedClickListener which control fired: toolbar
        // navigation, SMS resend, call resend or the no-password link.
        this.getBinding().enterPasswordToolbar.setNavigationOnClickListener(new IndexedClickListener(0, this));
        this.getBinding().enterPasswordOneMoreSms.setOnClickListener(new IndexedClickListener(1, this));
        this.getBinding().enterPasswordOneMoreCall.setOnClickListener(new IndexedClickListener(2, this));
        this.getBinding().enterPasswordHaveNotGotPassword.setOnClickListener(new IndexedClickListener(3, this));
        TextView pinView = this.getBinding().enterPasswordPinView;
        Intrinsics.checkNotNullExpressionValue(pinView, "binding.enterPasswordPinView");
        pinView.addTextChangedListener(new PinTextWatcher(this));
        this.getBinding().enterPasswordPinView.requestFocus();
        // Focus is requested at once, and PinViewFocusAction is posted to run after a 200 ms
        // delay.
        UiHandlerHolder.postDelayed(200L, new PinViewFocusAction(this));
        FrameLayout timerContainer = this.getBinding().enterPasswordTimerSecondsContainer;
        Intrinsics.checkNotNullExpressionValue(timerContainer, "binding.enterPasswordTimerSecondsContainer");
        // Light fill, 8 dp corner radius and a 1 dp black stroke, with dp values converted to
        // pixels for the current density.
        DrawableSpec.RoundedShapeSpec backgroundSpec = new DrawableSpec.RoundedShapeSpec(Integer.valueOf(telsanix.global_sev.R.color.colorLightBackground), null, new DrawableSpec.CornerRadii(ResourcesManager.dpToPx(8.0F)), null, new DrawableSpec.Stroke(telsanix.global_sev.R.color.colorBlack, ResourcesManager.dpToPxInt(1), 0, 0, 12), 10);
        timerContainer.setBackground(backgroundSpec.toDrawable());
        EnterPassViewModel stateViewModel = this.enterPassViewModel;
        if (stateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enterPassViewModel");
            throw null;
        }
        // All four observers use the view lifecycle owner, so they are dropped when the view is
        // destroyed and added again on the next onViewCreated without piling up.
        stateViewModel.buttonsState.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ButtonsState state = (ButtonsState) o;
                if (state != null) {
                    if (!state.visible) {
                        ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPasswordOneMoreSms, true);
                        ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPasswordOneMoreCall, true);
                    } else {
                        // When visible is true, the kind ordinal picks one button for
                        // makeInvisible: 0 for SMS and 1 for call. Other ordinals change nothing.
                        switch (state.kind.ordinal()) {
                            case 0: {
                                ResourcesManager.makeInvisible(EnterPasswordFragment.this.getBinding().enterPasswordOneMoreSms);
                                break;
                            }
                            case 1: {
                                ResourcesManager.makeInvisible(EnterPasswordFragment.this.getBinding().enterPasswordOneMoreCall);
                                break;
                            }
                        }
                    }
                }
            }
        });
        EnterPassViewModel screenViewModel = this.enterPassViewModel;
        if (screenViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enterPassViewModel");
            throw null;
        }
        screenViewModel.screenState.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ScreenState s = (ScreenState) o;
                if (s != null) {
                    TextView description = EnterPasswordFragment.this.getBinding().enterPasswordDescription;
                    Intrinsics.checkNotNullExpressionValue(description, "binding.enterPasswordDescription");
                    description.setText(s.description);
                    // The timer row's visibility follows errorVisible, and seconds is shown as
                    // plain decimal text, e.g. 45 as 45.
                    ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPasswordTimer, s.errorVisible);
                    TextView timerSeconds = EnterPasswordFragment.this.getBinding().enterPasswordTimerSeconds;
                    Intrinsics.checkNotNullExpressionValue(timerSeconds, "binding.enterPasswordTimerSeconds");
                    timerSeconds.setText(String.valueOf(s.seconds));
                    // False hides all three method rows. True only shows each listed method by
                    // ordinal (0 SMS row, 1 call row, 2 no-password link) and leaves rows that are
                    // not in the list unchanged.
                    if (!s.methodsVisible) {
                        ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPasswordOneMoreSmsRoot, false);
                        ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPasswordOneMoreCallRoot, false);
                        ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPasswordHaveNotGotPassword, false);
                    } else {
                        // A method listed twice just repeats the same show call.
                        Iterator<EnterPassViewModel.PasswordMethod> iterator = s.methods.iterator();
                        while (iterator.hasNext()) {
                            switch (iterator.next().ordinal()) {
                                case 0: {
                                    ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPasswordOneMoreSmsRoot, true);
                                    break;
                                }
                                case 1: {
                                    ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPasswordOneMoreCallRoot, true);
                                    break;
                                }
                                case 2: {
                                    ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPasswordHaveNotGotPassword, true);
                                    break;
                                }
                            }
                        }
                    }
                    // The captions are set again on every state, whichever visibility branch ran.
                    Button oneMoreSms = EnterPasswordFragment.this.getBinding().enterPasswordOneMoreSms;
                    Intrinsics.checkNotNullExpressionValue(oneMoreSms, "binding.enterPasswordOneMoreSms");
                    oneMoreSms.setText(s.smsText);
                    Button oneMoreCall = EnterPasswordFragment.this.getBinding().enterPasswordOneMoreCall;
                    Intrinsics.checkNotNullExpressionValue(oneMoreCall, "binding.enterPasswordOneMoreCall");
                    oneMoreCall.setText(s.callText);
                }
            }
        });
        EnterPassViewModel loadingViewModel = this.enterPassViewModel;
        if (loadingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enterPassViewModel");
            throw null;
        }
        loadingViewModel.loadingState.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean v = (Boolean) o;
                // One Boolean drives both the dim background and the progress card, so they show
                // and hide together.
                ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPassBackground, v);
                ResourcesManager.setVisibleOrGone(EnterPasswordFragment.this.getBinding().enterPassProgress, v);
            }
        });
        EnterPassViewModel eventsViewModel = this.enterPassViewModel;
        if (eventsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enterPassViewModel");
            throw null;
        }
        SingleEvent events = eventsViewModel.events;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        events.observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                EnterPassViewModel.Event event = (EnterPassViewModel.Event)o;
                if (event != null) {
                    // Close runs onSuccess. ShowError and ShowDialog are handled the same way:
                    // they open the repeat dialog with the event's action and title, then hide the
                    // keyboard when an activity is attached.
                    if (event instanceof EnterPassViewModel.Event.Close) {
                        Function0<Unit> close = EnterPasswordFragment.this.onSuccess;
                        if (close != null) {
                            Unit unit = close.invoke();
                        }
                    } else if (event instanceof EnterPassViewModel.Event.ShowError) {
                        EnterPassViewModel.Event.ShowError error = (EnterPassViewModel.Event.ShowError) event;
                        EnterPasswordFragment.showRepeatDialog(EnterPasswordFragment.this, error.action, error.title);
                        FragmentActivity activity = EnterPasswordFragment.this.getActivity();
                        if (activity != null) {
                            ResourcesManager.hideKeyboard(activity);
                        }
                    } else if (event instanceof EnterPassViewModel.Event.ShowDialog) {
                        EnterPassViewModel.Event.ShowDialog dialog = (EnterPassViewModel.Event.ShowDialog) event;
                        EnterPasswordFragment.showRepeatDialog(EnterPasswordFragment.this, dialog.action, dialog.title);
                        FragmentActivity activity = EnterPasswordFragment.this.getActivity();
                        if (activity != null) {
                            ResourcesManager.hideKeyboard(activity);
                        }
                    }
                }
            }
        });
        // requireArguments throws when the fragment has no arguments; a missing passMeth entry
        // only skips the start-up request.
        Bundle arguments = this.requireArguments();
        PasswordMethod method = (PasswordMethod)arguments.getParcelable("passMeth");
        // A non-null method reaches the view model only while initialized is false. initialized is
        // set first, so it is already true while requestPassword runs.
        if (method != null) {
            EnterPassViewModel initViewModel = this.enterPassViewModel;
            if (initViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enterPassViewModel");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(method, "it");
            Intrinsics.checkNotNullParameter(method, "activatedPasswordMethod");
            // the view model is set up only once
            if (!initViewModel.initialized) {
                initViewModel.initialized = true;
                initViewModel.activatedPasswordMethod = method;
                // Each enabled settings flag adds one method to hiddenMethods before the first
                // request: hide_sms_new adds Sms and prevent_listen_password_new adds Call.
                if (initViewModel.settings.isEnabled("hide_sms_new")) {
                    initViewModel.hiddenMethods.add(EnterPassViewModel.PasswordMethod.Sms);
                }
                if (initViewModel.settings.isEnabled("prevent_listen_password_new")) {
                    initViewModel.hiddenMethods.add(EnterPassViewModel.PasswordMethod.Call);
                }
                // A counter with no value yet counts as 1, so the first request on a fresh
                // interactor passes 1.
                Integer requestCount = (Integer) initViewModel.passwordRequestInteractor.getRequestCounter().getValue();
                if (requestCount == null) {
                    requestCount = 1;
                }
                Intrinsics.checkNotNullExpressionValue(requestCount, "passwordRequestInteracto\u2026alue\n                ?: 1");
                initViewModel.requestPassword(requestCount);
            }
        }
    }

    @Override
    public void loadData() {
    }

    public final FragmentPasswordGetBinding getBinding() {
        // FragmentBindingFactory calls requireView, so reading the binding while the fragment has
        // no view throws IllegalStateException.
        return (FragmentPasswordGetBinding)this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds an alert whose yes button, labelled repeat, runs RepeatCallback with the given
     * action, and whose no button, labelled exit, runs ExitListener. The text field, checkbox and
     * don't-ask-anymore row stay hidden, and a click dismisses the dialog. Returns without showing
     * anything when the fragment has no activity.
     */
    public static final void showRepeatDialog(EnterPasswordFragment $this, EnterPassViewModel.Action action, String title) {
        FragmentActivity act = $this.getActivity();
        if (act != null) {
            Intrinsics.checkNotNullExpressionValue(act, "activity ?: return");
            int flags = ResourcesManager.flags;
            ResourcesManager resourceProviderDelegate = ResourcesManager.instance;
            if (resourceProviderDelegate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            if (resourceProviderDelegate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // The strings are read through the shared ResourcesManager instance, which must
            // already be set when this runs.
            String dontAskAnymore = resourceProviderDelegate.getString(telsanix.global_sev.R.string.dont_ask_anymore);
            String repeat = resourceProviderDelegate.getString(telsanix.global_sev.R.string.repeat);
            Intrinsics.checkNotNullParameter(repeat, "text");
            Intrinsics.checkNotNullParameter(title, "title");
            RepeatCallback repeatListener = new RepeatCallback($this, action);
            Intrinsics.checkNotNullParameter(repeatListener, "listener");
            String exit = resourceProviderDelegate.getString(telsanix.global_sev.R.string.exit);
            Intrinsics.checkNotNullParameter(exit, "text");
            ExitListener exitListener = new ExitListener($this);
            Intrinsics.checkNotNullParameter(exitListener, "listener");
            YandexAlertDialogFragment dialog = new YandexAlertDialogFragment();
            dialog.onYesClick = repeatListener;
            dialog.onNoClick = exitListener;
            dialog.yesText = repeat;
            dialog.titleResId = null;
            dialog.noText = exit;
            dialog.title = title;
            dialog.dismissOnClick = true;
            dialog.textFieldVisible = false;
            dialog.allowEmptyText = true;
            dialog.dontAskAnymoreText = dontAskAnymore;
            dialog.dontAskAnymoreVisible = false;
            dialog.layoutSwapped = true;
            dialog.checkboxVisible = false;
            dialog.hint = null;
            FragmentManager fragmentManager = act.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "act.supportFragmentManager");
            // Shown through the activity's support fragment manager, with the
            // enter_activity_container id as target.
            dialog.showAlert(fragmentManager, telsanix.global_sev.R.id.enter_activity_container);
        }
    }

    /**
     * Returns the view model, or throws UninitializedPropertyAccessException when onCreate has not
     * set it yet.
     */
    public static final EnterPassViewModel requireViewModel(EnterPasswordFragment $this) {
        EnterPassViewModel viewModel = $this.enterPassViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enterPassViewModel");
            throw null;
        }
        return viewModel;
    }

    static {
        KProperty[] properties = new KProperty[1];
        // Describes the binding getter by name and JVM signature so the delegate receives a
        // KProperty for it.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(EnterPasswordFragment.class, "binding", "getBinding()Luptaxi/all/databinding/FragmentPasswordGetBinding;", 0);
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
        companion = new Companion(null);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
