/*
 * A fragment where the user types an address, backed by TypeAddressViewModel. onViewCreated
 * injects dependencies, binds view models, reads the arguments bundle built by
 * Companion.newInstance, and registers LiveData observers on the view lifecycle. Each edit of the
 * input field is pushed into the view model's querySubject, whose debounced subscription lives
 * only as long as the view. A single button switches between a clear action and voice input
 * through VoiceClearButton. Views are reached through findCachedView, whose cache must be cleared
 * whenever the view hierarchy goes away.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import telsanix.all.ui.extra_views.CardViewProgress;
import unnamed.DrawableSpec.GradientDirection;
import unnamed.DrawableSpec.GradientSpec;
import unnamed.DrawableSpec.ResourceSpec;
import telsanix.all.ui.main_screen.type_address.type_address_new.TypeAddressMainViewImpl;
import telsanix.global_sev.R;

/**
 * Fragment for typing an address.
 */
public final class TypeAddressBottomSheet extends BaseTranslucentFragment
    implements WeightListener {

    /**
     * Inner class so it can use the fragment's findCachedView, getContext and getActivity. Both
     * methods start a scale animation on the shared button, let a listener swap the icon when it
     * ends, rebind the click action right away and record state.
     */
    public final class VoiceClearButton {

        public int state; // 0 for cross, 1 for mic

        public final void showClearButton() {
            FloatingActionButton button
                = (FloatingActionButton) findCachedView(R.id.type_address_voice_and_clear_button);
            // findCachedView returns null when the fragment has no view, so the switch is skipped
            // and state keeps its old value.
            if (button == null) {
                return;
            }
            Animator anim = ResourcesManager.createScaleAnimator(button, 100);
            anim.addListener(new CrossIconAnimListener(button));
            anim.start();
            // The click action changes at once, while the icon changes only when the animation
            // ends. Clearing the text fires the query watcher added in onViewCreated, so an empty
            // query is pushed and the progress view is shown.
            button.setOnClickListener(view ->
                ((EditText)
                    findCachedView(R.id.type_address_input_field)).setText(""));
            state = 0;
        }

        public final void showMicButton() {
            Context ctx = getContext();
            // Without a context nothing changes, including state.
            if (ctx == null) {
                return;
            }
            FloatingActionButton button
                = (FloatingActionButton) findCachedView(R.id.type_address_voice_and_clear_button);
            if (button == null) {
                return;
            }
            Animator anim = ResourcesManager.createScaleAnimator(button, 100);
            anim.addListener(new MicIconAnimListener(button));
            anim.start();
            // Same id, so the cache hands back the button found above.
            ImageButton complexButton
                = (FloatingActionButton) findCachedView(R.id.type_address_voice_and_clear_button);
            if (complexButton != null) {
                complexButton.setOnClickListener(it -> {
                    FragmentActivity act = getActivity();
                    if (act == null) {
                        return;
                    }
                    FragmentManager fm = act.getSupportFragmentManager();
                    // A tap with no activity or fragment manager does nothing.
                    if (fm == null) {
                        return;
                    }
                    FragmentActivity fragmentActivity = getActivity();
                    if (fragmentActivity != null) {
                        // The keyboard is hidden before the voice input fragment is added to
                        // general_view_fragment_container, with a VoiceInputCallback tied to this
                        // fragment.
                        ResourcesManager.hideKeyboard(fragmentActivity);
                    }
                    YandexVoiceInputFragment fragment = YandexVoiceInputFragment.Companion.newInstance("avi",
                        new VoiceInputCallback(TypeAddressBottomSheet.this));
                    fragment.addToContainer(fm, R.id.general_view_fragment_container);
                });
            }
            state = 1;
        }
    }

    /**
     * Mutable holder created fresh on each onViewCreated and handed to SheetKeyboardListener,
     * which receives the same object on every global layout pass; value starts at -1.
     */
    public static final class SearchState {
        public int value = -1;
    }

    public static final TypeAddressBottomSheet.Companion
        Companion = new TypeAddressBottomSheet.Companion(null);

    /**
     * Expected to be filled by comp.inject(this) in onViewCreated; if it is still null there,
     * UninitializedPropertyAccessException is thrown.
     */
    public ViewModelProvider.Factory vmFactory;
    /**
     * Scoped to this fragment, so the same instance survives when only the view is recreated; its
     * disposables and LiveData therefore outlive each view.
     */
    public TypeAddressViewModel viewModel;
    /**
     * Scoped to the activity, so fragments of the same activity share it; it stays null if
     * onViewCreated ran with no activity.
     */
    public LocationDependViewModel locationDependViewModel;
    /**
     * Set by newInstance, where onCancel, onEntranceClick and onMapToggle may be null.
     */
    public Function1<? super AddressPoint, Unit> onPointSelected;
    public Function0<Unit> onCancel;
    public Function1<? super Entrance, Unit> onEntranceClick;
    public Function1<? super Boolean, Unit> onMapToggle;

    /**
     * View id to view map, filled lazily by findCachedView; onDestroyView and loadData clear it so
     * views from an old hierarchy are not returned.
     */
    public HashMap viewCache;

    public final TypeAddressBottomSheet.VoiceClearButton
        voiceClearButton = new TypeAddressBottomSheet.VoiceClearButton();

    /**
     * The debounced query subscription made in onViewCreated, kept so onDestroyView can take it
     * out of the view model's disposables.
     */
    private Disposable querySubscription;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // CompositeDisposable.remove also disposes the subscription. The view model outlives the
        // view, so without this each recreated view would add one more subscriber to querySubject
        // and every query would be handled again per old subscription.
        if (this.querySubscription != null) {
            this.viewModel.disposables.remove(this.querySubscription);
            this.querySubscription = null;
        }
        // Cached views belong to the destroyed hierarchy and must not be reused by the next one.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            EditText editText = (EditText) findCachedView(R.id.type_address_input_field);
            // Focus goes to the input field now; the keyboard is shown 200 ms later through the UI
            // handler, using the activity captured here.
            editText.requestFocus();
            int defaultValue = Constants.defaultValue;
            UiHandlerHolder.INSTANCE.postDelayed(200L, () -> {
                EditText field = (EditText) findCachedView(R.id.type_address_input_field);
                ResourcesManager.showKeyboard(activity);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The search subcomponent is built once and stored on the shared holder, so later
        // instances reuse it; inject(this) then fills the fields checked below.
        ComponentHolder holder = ResourcesManager.getDaggerDelegate(ResourcesManager.sharedApplication());
        if (holder.typeAddressComponent == null) {
            holder.typeAddressComponent = holder.getComponent().searchComponent(new SearchModule());
        }
        AuthorizedSubcomponent comp = holder.typeAddressComponent;
        Intrinsics.checkNotNull(comp);
        comp.inject(this);

        ViewModelProvider.Factory vmFactory = this.vmFactory;
        if (vmFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        // Owned by this fragment and made by the injected factory; repeated view creations get the
        // same view model back.
        ViewModel vm = new ViewModelProvider(this, vmFactory).get(TypeAddressViewModel.class);

        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProvider(this, \u2026essViewModel::class.java]");
        this.viewModel = (TypeAddressViewModel) vm;
        FragmentActivity act = getActivity();
        if (act != null) {
            ViewModel vm2 = new ViewModelProvider(act).get(LocationDependViewModel.class);
            Intrinsics.checkNotNullExpressionValue(vm2, "ViewModelProvider(it)[Lo\u2026endViewModel::class.java]");
            this.locationDependViewModel = (LocationDependViewModel) vm2;
        }

        // A click listener makes the root clickable, so taps on empty parts of the sheet are
        // consumed instead of reaching views behind it.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        View bgView = findCachedView(R.id.type_address_alpha_gradient_bottom);
        Intrinsics.checkNotNullExpressionValue(bgView, "type_address_alpha_gradient_bottom");
        GradientDirection direction = GradientDirection.TopToBottom;
        // The background runs from fully transparent at the top to white at the bottom.
        GradientSpec spec = new GradientSpec(
            R.color.colorFullTransparent,
            R.color.colorWhite,
            direction,
            null,
            null, 24);

        Drawable drawableOrNull = spec.toDrawable();
        bgView.setBackground(drawableOrNull);

        final FragmentActivity activity = getActivity();
        // Everything in this block, including all observers and the initial icon, is set up only
        // while the fragment is attached to an activity.
        if (activity != null) {
            ImageView exitView = (ImageView) findCachedView(R.id.type_address_exit);
            if (exitView != null) {
                // The same listener class serves both buttons; the first argument, 0 here and 1
                // for choose-from-map, tells them apart.
                exitView.setOnClickListener(new SwitchClickListener(0, this, activity));
            }

            final EditText input = (EditText) findCachedView(R.id.type_address_input_field);
            Intrinsics.checkNotNullExpressionValue(input, "type_address_input_field");
            input.addTextChangedListener(new InputTextWatcher(this));
            MaterialButton chooseFromMapButton = (MaterialButton) findCachedView(R.id.type_address_choose_from_map);
            if (chooseFromMapButton != null) {
                chooseFromMapButton.setOnClickListener(new SwitchClickListener(1, this, activity));
            }

            // Without arguments, no provider, favorites load, initial search, query subscription
            // or nearest-address observer is set up.
            Bundle args = getArguments();
            if (args != null) {
                TypeAddressViewModel vm3 = this.viewModel;
                if (vm3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CityPointProvider provider = new CityPointProvider(this, activity);
                boolean enableFavorAddr = args.getBoolean("enableFavorAddr");
                Intrinsics.checkNotNullParameter(provider, "provider");
                // The provider must be in place before the initial search below reads it back.
                vm3.cityPointProvider = provider;
                if (enableFavorAddr) {
                    vm3.favoriteAddressesInteractor.loadFavoriteAddresses();
                }

                final Function0<Pair<Double, Double>> provider2 = vm3.cityPointProvider;
                // The provider was just set, so the only skip case is a null point from it;
                // otherwise an empty query is searched around that point.
                if (provider2 != null) {
                    Pair<Double, Double> point = provider2.invoke();
                    if (point != null) {
                        vm3.typeAddressInteractor.search("", point);
                    }
                }
                CompositeDisposable disposables = vm3.disposables;
                // Observer2 with 0 sees every query at once through doOnNext; with 1 it sees only
                // the last query after a quiet gap. Typing a, ab, abc 100 ms apart gives observer
                // 0 all three and observer 1 only abc, 500 ms after the last key. Debounce without
                // a scheduler emits on RxJava's computation scheduler.
                Observer2 u1 = new Observer2<>(0, vm3);
                Consumer<Object> emptyConsumer = Functions.emptyConsumer();
                Action emptyAction = Functions.EMPTY_ACTION;
                // The subscription goes into the view model's disposables and is removed when
                // this view is destroyed. Observer 1 runs behind the 500 ms step.
                this.querySubscription = vm3.querySubject.doOnNext(u1)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Observer2<>(1, vm3), Functions.ON_ERROR_MISSING, emptyAction);
                disposables.add(this.querySubscription);

                TypeAddressMainViewImpl mainView = (TypeAddressMainViewImpl) findCachedView(R.id.type_address_main_view);
                // The "enableNearAddr" argument, false by default in newInstance, goes to the main
                // view.
                mainView.setNearestAddressesEnabled(args.getBoolean("enableNearAddr"));
                LocationDependViewModel locationVm = this.locationDependViewModel;
                if (locationVm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationDependViewModel");
                    throw null;
                }

                LifecycleOwner owner = this.getViewLifecycleOwner();
                NearestAddressesObserver nearestObserver = new NearestAddressesObserver<>(this, activity);
                // LiveData observers tied to the view lifecycle are removed when the view is
                // destroyed, so recreated views do not pile up observers.
                locationVm.nearestAddresses.observe(owner, nearestObserver);
            }

            TypeAddressViewModel viewModel;
            viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Each observer below gets this fragment, some also the activity, and is bound to the
            // view lifecycle; the repeated checks throw if viewModel were still unset.
            SingleEvent pointEvent = viewModel.pointEvent;
            LifecycleOwner reaction = this.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(reaction, "viewLifecycleOwner");
            PointEventObserver event3 = new PointEventObserver<>(this);
            pointEvent.observe(reaction, event3);
            viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            SingleEvent errorState = viewModel.errorState;
            reaction = this.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(reaction, "viewLifecycleOwner");
            ErrorStateObserver stateObserver = new ErrorStateObserver<>(this);
            errorState.observe(reaction, stateObserver);
            viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            viewModel.addressesState.observe(this.getViewLifecycleOwner(), new AddressesStateObserver<>(this));
            viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            viewModel.addressChosen.observe(this.getViewLifecycleOwner(), new AddressChosenObserver<>(this, activity));
            viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            viewModel.progressState.observe(this.getViewLifecycleOwner(), new ProgressStateObserver<>(this));
            viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            viewModel.closeEvent.observe(this.getViewLifecycleOwner(), new CloseEventObserver<>(this, activity));
            viewModel.favoriteAddresses.observe(this.getViewLifecycleOwner(), new SheetFavoriteAddressesObserver(this));

            FloatingActionButton clearAndVoiceButton
                = (FloatingActionButton) findCachedView(R.id.type_address_voice_and_clear_button);
            // Cross icon as the starting image; the animated switch further down then picks cross
            // or microphone from the field's text.
            int res = R.drawable.ic_cross;
            Integer colorBck = R.color.colorLightBackground;
            DrawableSpec.Insets sz = ImageSize.size24x24dp;
            if (sz == null) {
                Intrinsics.throwUninitializedPropertyAccessException("size24x24dp");
                throw null;
            }

            ResourceSpec resPC24dp = new ResourceSpec(res, colorBck, sz, 0, 8);
            Drawable drawableResPC24dp = resPC24dp.toDrawable();
            clearAndVoiceButton.setImageDrawable(drawableResPC24dp);
        }

        final FragmentActivity activity2 = getActivity();
        // Runs independently of the first block's argument check; the VoiceClearButton choice,
        // keyboard listener, query watcher and text-size listener below need only an activity.
        if (activity2 != null) {
            TypeAddressMainViewImpl typeAddressView
                = (TypeAddressMainViewImpl) findCachedView(R.id.type_address_main_view);
            Intrinsics.checkNotNullExpressionValue(typeAddressView, "type_address_main_view");
            Bundle args2 = getArguments();
            if (args2 != null) {
                String initialEntrance = args2.getString("entr");
                // A missing "entr" value becomes an empty entrance.
                if (initialEntrance == null) {
                    initialEntrance = "";
                }
                typeAddressView.setEntrance(initialEntrance);
                // The header color comes from "ladc"; the "ientrenbdld" flag enables the
                // entrance row.
                int color = args2.getInt("ladc");
                typeAddressView.setGeneralAddressesHeaderBackground(color);
                typeAddressView.setEntranceEnabled(args2.getBoolean("ientrenbdld"));
                // The same "enableFavorAddr" flag also decided above whether favorites were
                // loaded.
                typeAddressView.setFavoriteAddressesEnabled(args2.getBoolean("enableFavorAddr"));
                // Hides the keyboard, then runs the entrance action after a short delay.
                final class EntranceClickListener extends Lambda implements Function0 {
                    EntranceClickListener() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        ResourcesManager.hideKeyboard(activity2);
                        int defaultValue = Constants.defaultValue;
                        UiHandlerHolder.INSTANCE.postDelayed(80L, new EntranceClickAction(TypeAddressBottomSheet.this));
                        return Unit.INSTANCE;
                    }
                }
                typeAddressView.setEntranceClickListener(new EntranceClickListener());

                EditText inputField = (EditText) findCachedView(R.id.type_address_input_field);
                // This setText fires InputTextWatcher, added above, but not the query watcher,
                // which is added further down, so restoring the text does not push a query.
                String inText = args2.getString("inText");
                inputField.setText(inText);
                EditText typeAddressInputField = (EditText) findCachedView(R.id.type_address_input_field);
                Intrinsics.checkNotNullExpressionValue(typeAddressInputField, "type_address_input_field");
                typeAddressInputField.setHint(args2.getString("hint"));
                // The choose-from-map button is shown or hidden by "epmb", which newInstance fills
                // from epbm, true by default.
                ResourcesManager.setVisibleOrGone((MaterialButton) findCachedView(R.id.type_address_choose_from_map)
                    , args2.getBoolean("epmb"));
            }

            VoiceClearButton vcb = this.voiceClearButton;
            EditText typeAddressInputField2 = (EditText) findCachedView(R.id.type_address_input_field);
            Intrinsics.checkNotNullExpressionValue(typeAddressInputField2, "type_address_input_field");
            CharSequence text = typeAddressInputField2.getText();
            Intrinsics.checkNotNullExpressionValue(text, "type_address_input_field.text");
            Intrinsics.checkNotNullParameter(text, "it");
            // Example: an empty initial text shows the microphone and sets state to 1, while "Main
            // st" shows the cross and sets state to 0.
            boolean empty = text.length() == 0;
            if (empty) {
                vcb.showMicButton();
            } else {
                vcb.showClearButton();
            }

            SearchState prevState = new SearchState();
            FragmentActivity activity3 = getActivity();
            if (activity3 != null) {
                View rootView = getView();
                if (rootView != null) {
                    ViewTreeObserver observer = rootView.getViewTreeObserver();
                    if (observer != null) {
                        // Attached to the root's tree observer, so it runs on each global layout
                        // pass with the same prevState object.
                        observer.addOnGlobalLayoutListener(new SheetKeyboardListener(this, prevState, activity3));
                    }
                }
            }

            EditText queryInput = (EditText) findCachedView(R.id.type_address_input_field);
            Intrinsics.checkNotNullExpressionValue(queryInput, "type_address_input_field");
            queryInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Every finished edit sends the whole text to querySubject and switches the
                    // screen to the progress view at once, hiding the main list and error
                    // container before the debounced step runs.
                    if (editable != null) {
                        TypeAddressViewModel vm = TypeAddressBottomSheet.this.viewModel;
                        if (vm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        String query = editable.toString();
                        Intrinsics.checkNotNullParameter(query, "query");
                        vm.querySubject.onNext(query);
                        ResourcesManager.setVisibleOrGone((CardViewProgress) TypeAddressBottomSheet.this.findCachedView(R.id.type_address_progress), true);
                        ResourcesManager.setVisibleOrGone((TypeAddressMainViewImpl) TypeAddressBottomSheet.this.findCachedView(R.id.type_address_main_view), false);
                        ResourcesManager.setVisibleOrGone((LinearLayout) TypeAddressBottomSheet.this.findCachedView(R.id.type_address_error_container), false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            // Tapping the custom client address entry opens CustomAddressFragment via this action.
            typeAddressView.setCustomClientAddressSelectListener(new CustomAddressClickAction(activity2));
            TextSizeChanger changer = TextSizeChanger.Holder.instance;
            // TextSizeChanger must be initialized first, otherwise this throws
            // IllegalStateException; onWeightsChanged is this listener's callback.
            if (changer == null) {
                throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
            }
            changer.addListener(this);
        }

    }

    @Override
    public void onStatusBarHeightChanged(int px) {
        // Sets the root view's bottom margin to px; nothing happens while there is no view.
        View rootView = this.getView();
        if (rootView != null) {
            ResourcesManager.setMarginBottom(rootView, px);
        }
    }

    /**
     * Lookups are keyed by the boxed view id. A miss falls back to findViewById on the root and
     * stores the result, even null, and a stored null is treated as a miss again. With no root
     * view it returns null and stores nothing.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onWeightsChanged(Map<FontSize, Float> sizes) {
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        // Input text uses the XL size and the map button the M size; sizes.get gives null for a
        // missing key, and that value goes through ResourcesManager.floatOrZero.
        // TextView.setTextSize(float) takes scaled pixels.
        EditText inputField = (EditText) findCachedView(R.id.type_address_input_field);
        if (inputField != null) {
            inputField.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.XL)));
        }

        MaterialButton chooseFromMapButton = (MaterialButton) findCachedView(R.id.type_address_choose_from_map);
        if (chooseFromMapButton != null) {
            chooseFromMapButton.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.M)));
        }

    }

    /**
     * Only drops the view cache, so later lookups search the current hierarchy again.
     */
    @Override
    public void loadData() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public TypeAddressBottomSheet() {
        super(R.layout.fragment_type_address);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * A set bit in mask means the default replaces the passed value: bit 2 near addresses off,
         * 4 favorites on, 8 map button on, 16 no cancel callback, 32 empty entrance, 64 no
         * entrance callback, 128 empty text, 256 blue background, 512 empty hint, 1024 no map
         * callback, 2048 false for the last flag. Example: mask 6 forces enableNearAddr false and
         * enableFavorAddr true; bit 1 is never checked, so pointConsumer is always the passed one.
         */
        public static TypeAddressBottomSheet newInstance(Companion companion, Function1 pointConsumer, boolean enableNearAddr, boolean enableFavorAddr, boolean epbm, Function0 onCancel, String entrance, Function1 onEntranceClick, String initialTextOfInput, int background, String hint, Function1 onMapSelect, boolean isGeneralAddressesHeaderBackgroundDeleted, int mask) {
            if ((mask & 2) != 0) {
                enableNearAddr = false;
            }

            if ((mask & 4) != 0) {
                enableFavorAddr = true;
            }

            if ((mask & 8) != 0) {
                epbm = true;
            }

            if ((mask & 16) != 0) {
                onCancel = null;
            }

            if ((mask & 32) != 0) {
                entrance = "";
            }

            if ((mask & 64) != 0) {
                onEntranceClick = null;
            }

            if ((mask & 128) != 0) {
                initialTextOfInput = "";
            }

            if ((mask & 256) != 0) {
                background = R.color.colorBlue;
            }

            if ((mask & 512) != 0) {
                hint = "";
            }

            if ((mask & 1024) != 0) {
                onMapSelect = null;
            }

            if ((mask & 2048) != 0) {
                isGeneralAddressesHeaderBackgroundDeleted = false;
            }

            // After defaults, pointConsumer, entrance, initialTextOfInput and hint must be
            // non-null or these checks throw; the three other callbacks may be null.
            Intrinsics.checkNotNullParameter(pointConsumer, "pointConsumer");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(initialTextOfInput, "initialTextOfInput");
            Intrinsics.checkNotNullParameter(hint, "hint");
            // Callbacks are kept in fields; only plain values go into the arguments bundle.
            // background goes under "ladc", which onViewCreated reads as the header color.
            TypeAddressBottomSheet bf = new TypeAddressBottomSheet();
            TypeAddressBottomSheet t = bf;
            t.onCancel = onCancel;
            t.onEntranceClick = onEntranceClick;
            t.onPointSelected = pointConsumer;
            t.onMapToggle = onMapSelect;
            Bundle bundle = new Bundle();
            bundle.putString("inText", initialTextOfInput);
            bundle.putString("entr", entrance);
            bundle.putString("hint", hint);
            bundle.putBoolean("enableNearAddr", enableNearAddr);
            bundle.putBoolean("enableFavorAddr", enableFavorAddr);
            bundle.putBoolean("epmb", epbm);
            bundle.putInt("ladc", background);
            // isGeneralAddressesHeaderBackgroundDeleted is stored under "ientrenbdld", which
            // onViewCreated passes to setEntranceEnabled.
            bundle.putBoolean("ientrenbdld", isGeneralAddressesHeaderBackgroundDeleted);
            bf.setArguments(bundle);
            return bf;
        }
    }
}
