/*
 * Screen for picking a service from a list, backed by ServiceChooseViewModel. onViewCreated builds
 * the view model from a factory taken from the application's component. It then sizes the
 * collapsing toolbar, logo and previous-step button in dp converted to pixels, and wires buttons
 * and the filter through setupViews. Finally it observes five LiveData streams with the view
 * lifecycle: progress, the list model, list diffs, errors and UI events. Selected and Closed
 * events pop the back stack and call the callbacks set by Companion.newInstance, while all view
 * lookups go through a HashMap cache that loadData and onDestroyView empty.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

import java.util.HashMap;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;

import telsanix.all.ui.custom_views.DisabledPredictiveAnimationsLinearLayoutManager;
import telsanix.all.ui.registration.EnterActivity;
import telsanix.global_sev.R;

/**
 * As an EnterActivity.BackPressHandler it receives back presses in handleBack, which turns them
 * into a BackPressAction for the view model's interactor.
 */
public final class ServiceChooseFragment extends BaseTranslucentFragment implements EnterActivity.BackPressHandler {
    public static final Companion companion = new Companion(null);
    /** The companion under the name EnterActivity reads it by. */
    public static final Companion Companion = companion;
    /**
     * Maps view ids to views of the current view tree. It is created on the first lookup and
     * emptied in loadData and onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Receives the firm carried by a Selected event. Both callbacks are plain fields of this
     * instance, not entries in the arguments bundle, and each use checks them for null.
     */
    public Function1<? super FirmApiModel, Unit> selectionCallback;
    /**
     * Invoked after a Closed event has requested a back stack pop.
     */
    public Function0<Unit> closeCallback;
    /**
     * Taken from the component's interactorProvider in onViewCreated; a null factory ends setup
     * with an UninitializedPropertyAccessException naming serviceChooseViewModelFactory.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set in onViewCreated. Any code that reaches it earlier, such as handleBack or the accessor
     * below, throws UninitializedPropertyAccessException.
     */
    public ServiceChooseViewModel viewModel;
    public ServiceChooseFragment() {
        super(R.layout.fragment_choose_service);
    }

    /**
     * Accessor the anonymous listener and watcher use. It returns viewModel, or throws
     * UninitializedPropertyAccessException naming serviceChooseViewModel while it is still unset.
     */
    public static final ServiceChooseViewModel access$getViewModel$p(ServiceChooseFragment fragment) {
        ServiceChooseViewModel serviceChooseViewModel = fragment.viewModel;
        if (serviceChooseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceChooseViewModel");
            throw null;
        }
        return serviceChooseViewModel;
    }

    @Override
    public void onStatusBarHeightChanged(int i) {
        // A positive value collapses the app bar; zero or a negative value leaves it expanded or
        // collapsed as it was.
        if (i > 0) {
            AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.service_choose_appbar);
            appBarLayout.setExpanded(false);
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) _$_findCachedViewById(R.id.service_choose_root);
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "service_choose_root");
        // The current top padding is kept, left and right become zero, and the value becomes
        // bottom padding. For example, 0 removes any bottom padding set by an earlier call.
        int paddingTop = coordinatorLayout.getPaddingTop();
        CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) _$_findCachedViewById(R.id.service_choose_root);
        coordinatorLayout2.setPadding(0, paddingTop, 0, i);
    }

    /**
     * Returns the cached view for id i, else looks it up in getView() and caches what it finds.
     * Callers cast the result, so the cast type must match the view's real class in the layout.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        // getView() is null before the view is created and after it is destroyed; a lookup then
        // returns null and caches nothing.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        // A null from findViewById is stored too, but get() then yields null again, so a missed id
        // is looked up afresh on the next call.
        _$_findViewCache.put(i, view);
        return view;
    }

    /**
     * Gives the clear button its icon and wires the toolbar navigation, the nearest-firms row, the
     * clear button and the filter field. The text watcher reaches viewModel through the accessor
     * on every edit, so this must run after viewModel is set, as onViewCreated does.
     */
    public final void setupViews() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // 32 dp in pixels; at density 2.75 this is 88.0.
        float density = 32 * requireContext.getResources().getDisplayMetrics().density;
        Float size = Float.valueOf(density);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Integer.class);
        Number number;
        // Kotlin maps both Integer.class and Integer.TYPE to the same Int class, so this first
        // branch is the one taken. intValue truncates toward zero, so 88.0 becomes 88, and 88.9
        // would also become 88.
        if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            number = Integer.valueOf(size.intValue());
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            number = (Integer) (Object) Double.valueOf(size.doubleValue());
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            number = (Integer) (Object) Float.valueOf(size.floatValue());
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            number = (Integer) (Object) Long.valueOf(size.longValue());
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
            number = (Integer) (Object) Short.valueOf(size.shortValue());
        } else {
            if (!Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(size).append(". Class: ");
                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                throw new TypeCastException(message);
            }
            number = (Integer) (Object) Byte.valueOf(size.byteValue());
        }
        int fromDpToPx = number.intValue();
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.choose_service_filter_clear);
        Integer valueOf = Integer.valueOf(R.color.colorBlack);
        // The cross icon is tinted with colorBlack and gets the converted 32 dp as both Insets
        // values.
        Drawable drawable = new DrawableSpec.ResourceSpec(R.drawable.ic_cross, valueOf, new DrawableSpec.Insets(fromDpToPx, fromDpToPx), 0, 8).toDrawable();
        imageView.setImageDrawable(drawable);
        ((Toolbar) _$_findCachedViewById(R.id.service_choose_toolbar)).setNavigationOnClickListener(new ChooseServiceClickListener(0, this));
        ((TextViewRichDrawable) _$_findCachedViewById(R.id.service_choose_nearest_firms)).setOnClickListener(new ChooseServiceClickListener(1, this));
        // Kind 2 clears the filter. The toolbar and the nearest-firms row above get kinds 0 (back)
        // and 1 (nearest firms) without a null check, so those two views must exist in the layout.
        View findViewById = ((ImageView) _$_findCachedViewById(R.id.choose_service_filter_clear));
        if (findViewById != null) {
            findViewById.setOnClickListener(new ChooseServiceClickListener(2, this));
        }
        EditText editText = (EditText) _$_findCachedViewById(R.id.choose_service_filter);
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // A null editable skips both steps.
                    if (editable != null) {
                        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.choose_service_filter_clear);
                        // The clear button is shown only while the field holds at least one
                        // character.
                        ResourcesManager.setVisibleOrGone(imageView, editable.length() > 0);
                        ServiceChooseViewModel access$getViewModel$p = ServiceChooseFragment.access$getViewModel$p(ServiceChooseFragment.this);
                        String obj = editable.toString();
                        // The full current text is sent as the query, so emptying the field sends
                        // an empty string to the interactor's filter.
                        Intrinsics.checkNotNullParameter(obj, "query");
                        access$getViewModel$p.serviceChooseInteractor.filter(obj);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            });
        }
    }

    @Override
    public void loadData() {
        // Only empties the view cache, so the next lookups go back to findViewById on the current
        // view.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override 
    public void handleBack() {
        // Wraps the view model in a BackPressAction and dispatches it to the view model's
        // interactor. If a back press arrives before onViewCreated has set viewModel, this throws
        // instead.
        ServiceChooseViewModel serviceChooseViewModel = this.viewModel;
        if (serviceChooseViewModel != null) {
            serviceChooseViewModel.serviceChooseInteractor.dispatch(new BackPressAction(serviceChooseViewModel));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("serviceChooseViewModel");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing after super.onDestroyView drops references to the destroyed views, so a view
        // created later for this fragment is not handed stale entries.
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override 
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        // Without an activity the result is ignored.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            // Acts only for request code 12, the one ChooseServiceClickListener sends, and only
            // when the first result equals PERMISSION_GRANTED, which is 0. A denial, or an empty
            // result array as when the request is cancelled, does nothing.
            if (i == 12 && iArr.length != 0 && iArr[0] == 0) {
                // Opens the same sheet as the granted branch of the click listener, with the int
                // argument "ctnd" and the tag "NearestServ".
                NearestServicesFragment nearestServicesFragment = new NearestServicesFragment();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "act.supportFragmentManager");
                nearestServicesFragment.showSheet(supportFragmentManager, requireArguments().getInt("ctnd"), "NearestServ");
            }
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = getActivity();
        // Without an activity the whole setup is skipped, leaving viewModel unset.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            // The factory comes from the component of the shared application's dagger delegate. A
            // null factory skips to the last throw of this method.
            ViewModelProvider.Factory viewModelFactory2 = ((AuthorizedComponentImpl) ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).component).interactorProvider.get();
            this.viewModelFactory = viewModelFactory2;
            if (viewModelFactory2 != null) {
                // A ViewModelProvider with this fragment as owner returns the same
                // ServiceChooseViewModel each time the view is recreated, for as long as the
                // fragment itself lives.
                ViewModel viewModel2 = new ViewModelProvider(this, viewModelFactory2).get(ServiceChooseViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this, \u2026oseViewModel::class.java)");
                this.viewModel = (ServiceChooseViewModel) viewModel2;
                ((CoordinatorLayout) _$_findCachedViewById(R.id.service_choose_root)).setOnClickListener(EmptyClickListener.INSTANCE);

                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) _$_findCachedViewById(R.id.service_choose_collapsing_toolbar);
                // Typeface.create applies bold on top of the loaded font for both the collapsed
                // and the expanded title.
                collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.create(ResourcesCompat.getFont(activity, R.font.ios_text), Typeface.BOLD));
                collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.create(ResourcesCompat.getFont(activity, R.font.ios_text), Typeface.BOLD));

                // Expanded title margins: start 16 dp, top 0 dp, end 16 dp, bottom 12 dp. Each is
                // dp times density, cut to an int by the same conversion branch as in setupViews;
                // at density 2.75, 16 dp gives 44 px.
                float density = activity.getResources().getDisplayMetrics().density * ((float) 16);
                Float valueOf = Float.valueOf(density);
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Integer.class);
                Number obj2;
                if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    obj2 = Integer.valueOf(valueOf.intValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    obj2 = (Integer) (Object) Double.valueOf(valueOf.doubleValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    obj2 = (Integer) (Object) Float.valueOf(valueOf.floatValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    obj2 = (Integer) (Object) Long.valueOf(valueOf.longValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                    obj2 = (Integer) (Object) Short.valueOf(valueOf.shortValue());
                } else {
                    if (!Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                        StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf).append(". Class: ");
                        String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                        throw new TypeCastException(message);
                    }
                    obj2 = (Integer) (Object) Byte.valueOf(valueOf.byteValue());
                }
                int intValue = obj2.intValue();
                // 0 dp stays 0 px at any density.
                float density2 = 0 * activity.getResources().getDisplayMetrics().density;
                Float valueOf2 = Float.valueOf(density2);
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(Integer.class);
                Number obj3;
                if (Intrinsics.areEqual(orCreateKotlinClass2, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    obj3 = Integer.valueOf(valueOf2.intValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass2, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    obj3 = (Integer) (Object) Double.valueOf(valueOf2.doubleValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass2, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    obj3 = (Integer) (Object) Float.valueOf(valueOf2.floatValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass2, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    obj3 = (Integer) (Object) Long.valueOf(valueOf2.longValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass2, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                    obj3 = (Integer) (Object) Short.valueOf(valueOf2.shortValue());
                } else {
                    if (!Intrinsics.areEqual(orCreateKotlinClass2, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                        StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf2).append(". Class: ");
                        String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                        throw new TypeCastException(message);
                    }
                    obj3 = (Integer) (Object) Byte.valueOf(valueOf2.byteValue());
                }
                int intValue2 = obj3.intValue();
                // End margin, again 16 dp, so the title is inset equally on both sides.
                float density3 = ((float) 16) * activity.getResources().getDisplayMetrics().density;
                Float valueOf3 = Float.valueOf(density3);
                KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(Integer.class);
                Number obj4;
                if (Intrinsics.areEqual(orCreateKotlinClass3, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    obj4 = Integer.valueOf(valueOf3.intValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass3, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    obj4 = (Integer) (Object) Double.valueOf(valueOf3.doubleValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass3, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    obj4 = (Integer) (Object) Float.valueOf(valueOf3.floatValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass3, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    obj4 = (Integer) (Object) Long.valueOf(valueOf3.longValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass3, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                    obj4 = (Integer) (Object) Short.valueOf(valueOf3.shortValue());
                } else {
                    if (!Intrinsics.areEqual(orCreateKotlinClass3, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                        StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf3).append(". Class: ");
                        String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                        throw new TypeCastException(message);
                    }
                    obj4 = (Integer) (Object) Byte.valueOf(valueOf3.byteValue());
                }
                int intValue3 = obj4.intValue();
                // Bottom margin of 12 dp; at density 2.75 that is exactly 33 px.
                float density4 = ((float) 12) * activity.getResources().getDisplayMetrics().density;
                Float valueOf4 = Float.valueOf(density4);
                KClass orCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(Integer.class);
                Number obj5;
                if (Intrinsics.areEqual(orCreateKotlinClass4, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    obj5 = Integer.valueOf(valueOf4.intValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass4, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    obj5 = (Integer) (Object) Double.valueOf(valueOf4.doubleValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass4, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    obj5 = (Integer) (Object) Float.valueOf(valueOf4.floatValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass4, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    obj5 = (Integer) (Object) Long.valueOf(valueOf4.longValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass4, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                    obj5 = (Integer) (Object) Short.valueOf(valueOf4.shortValue());
                } else {
                    if (!Intrinsics.areEqual(orCreateKotlinClass4, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                        StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf4).append(". Class: ");
                        String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                        throw new TypeCastException(message);
                    }
                    obj5 = (Integer) (Object) Byte.valueOf(valueOf4.byteValue());
                }
                int intValue4 = obj5.intValue();
                // setExpandedTitleMargin takes start, top, end and bottom in that order, so the 0
                // px value is the top margin.
                collapsingToolbarLayout.setExpandedTitleMargin(intValue, intValue2, intValue3, intValue4);
                // Asks for a new layout so the changed margins take effect.
                collapsingToolbarLayout.requestLayout();
                Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.service_choose_toolbar);

                // Toolbar title margin: 10 dp start and 3 dp top. At density 2.75 these become
                // 27.5 and 8.25, which truncate to 27 and 8 px.
                float density5 = ((float) 10) * activity.getResources().getDisplayMetrics().density;
                Float valueOf5 = Float.valueOf(density5);
                KClass orCreateKotlinClass5 = Reflection.getOrCreateKotlinClass(Integer.class);
                Number obj6;
                if (Intrinsics.areEqual(orCreateKotlinClass5, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    obj6 = Integer.valueOf(valueOf5.intValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass5, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    obj6 = (Integer) (Object) Double.valueOf(valueOf5.doubleValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass5, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    obj6 = (Integer) (Object) Float.valueOf(valueOf5.floatValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass5, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    obj6 = (Integer) (Object) Long.valueOf(valueOf5.longValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass5, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                    obj6 = (Integer) (Object) Short.valueOf(valueOf5.shortValue());
                } else {
                    if (!Intrinsics.areEqual(orCreateKotlinClass5, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                        StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf5).append(". Class: ");
                        String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                        throw new TypeCastException(message);
                    }
                    obj6 = (Integer) (Object) Byte.valueOf(valueOf5.byteValue());
                }
                int intValue5 = obj6.intValue();
                float density6 = ((float) 3) * activity.getResources().getDisplayMetrics().density;
                Float valueOf6 = Float.valueOf(density6);
                KClass orCreateKotlinClass6 = Reflection.getOrCreateKotlinClass(Integer.class);
                Number obj7;
                if (Intrinsics.areEqual(orCreateKotlinClass6, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    obj7 = Integer.valueOf(valueOf6.intValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass6, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    obj7 = (Integer) (Object) Double.valueOf(valueOf6.doubleValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass6, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    obj7 = (Integer) (Object) Float.valueOf(valueOf6.floatValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass6, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    obj7 = (Integer) (Object) Long.valueOf(valueOf6.longValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass6, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                    obj7 = (Integer) (Object) Short.valueOf(valueOf6.shortValue());
                } else {
                    if (!Intrinsics.areEqual(orCreateKotlinClass6, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                        StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf6).append(". Class: ");
                        String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                        throw new TypeCastException(message);
                    }
                    obj7 = (Integer) (Object) Byte.valueOf(valueOf6.byteValue());
                }
                int intValue6 = obj7.intValue();
                // setTitleMargin also takes start, top, end, bottom, so end and bottom stay 0.
                toolbar.setTitleMargin(intValue5, intValue6, 0, 0);
                toolbar.requestLayout();
                if (!(!Intrinsics.areEqual("global", "souz"))) {
                    ImageView imageView = (ImageView) _$_findCachedViewById(R.id.service_choose_logo_image);
                    if (imageView != null) {
                        float density7 = ((float) 240) * activity.getResources().getDisplayMetrics().density;
                        Float valueOf7 = Float.valueOf(density7);
                        KClass orCreateKotlinClass7 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj8;
                        if (Intrinsics.areEqual(orCreateKotlinClass7, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj8 = Integer.valueOf(valueOf7.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass7, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj8 = (Integer) (Object) Double.valueOf(valueOf7.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass7, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj8 = (Integer) (Object) Float.valueOf(valueOf7.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass7, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj8 = (Integer) (Object) Long.valueOf(valueOf7.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass7, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj8 = (Integer) (Object) Short.valueOf(valueOf7.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass7, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf7).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj8 = (Integer) (Object) Byte.valueOf(valueOf7.byteValue());
                        }
                        int intValue7 = obj8.intValue();
                        Integer num = 120;
                        float density8 = num.floatValue() * activity.getResources().getDisplayMetrics().density;
                        Float valueOf8 = Float.valueOf(density8);
                        KClass orCreateKotlinClass8 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj9;
                        if (Intrinsics.areEqual(orCreateKotlinClass8, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj9 = Integer.valueOf(valueOf8.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass8, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj9 = (Integer) (Object) Double.valueOf(valueOf8.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass8, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj9 = (Integer) (Object) Float.valueOf(valueOf8.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass8, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj9 = (Integer) (Object) Long.valueOf(valueOf8.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass8, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj9 = (Integer) (Object) Short.valueOf(valueOf8.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass8, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf8).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj9 = (Integer) (Object) Byte.valueOf(valueOf8.byteValue());
                        }
                        ResourcesManager.applyLayoutParams(imageView, intValue7, obj9.intValue());
                    }
                }
                // Both operands are literals, and here they match, so the logo gets 180 dp and 120
                // dp through applyLayoutParams. At density 2 that is 360 and 240 px. The logo view
                // is null-checked, so a layout without it is left alone.
                if (!(!Intrinsics.areEqual("global", "global"))) {
                    ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.service_choose_logo_image);
                    if (imageView2 != null) {
                        float density9 = ((float) 180) * activity.getResources().getDisplayMetrics().density;
                        Float valueOf9 = Float.valueOf(density9);
                        KClass orCreateKotlinClass9 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj10;
                        if (Intrinsics.areEqual(orCreateKotlinClass9, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj10 = Integer.valueOf(valueOf9.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass9, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj10 = (Integer) (Object) Double.valueOf(valueOf9.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass9, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj10 = (Integer) (Object) Float.valueOf(valueOf9.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass9, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj10 = (Integer) (Object) Long.valueOf(valueOf9.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass9, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj10 = (Integer) (Object) Short.valueOf(valueOf9.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass9, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf9).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj10 = (Integer) (Object) Byte.valueOf(valueOf9.byteValue());
                        }
                        int intValue8 = obj10.intValue();
                        // 120 dp, converted the same way as the 180 dp above.
                        Integer num2 = 120;
                        float density10 = num2.floatValue() * activity.getResources().getDisplayMetrics().density;
                        Float valueOf10 = Float.valueOf(density10);
                        KClass orCreateKotlinClass10 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj11;
                        if (Intrinsics.areEqual(orCreateKotlinClass10, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj11 = Integer.valueOf(valueOf10.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass10, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj11 = (Integer) (Object) Double.valueOf(valueOf10.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass10, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj11 = (Integer) (Object) Float.valueOf(valueOf10.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass10, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj11 = (Integer) (Object) Long.valueOf(valueOf10.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass10, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj11 = (Integer) (Object) Short.valueOf(valueOf10.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass10, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf10).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj11 = (Integer) (Object) Byte.valueOf(valueOf10.byteValue());
                        }
                        ResourcesManager.applyLayoutParams(imageView2, intValue8, obj11.intValue());
                    }
                }
                if (!(!Intrinsics.areEqual("global", "ambulance"))) {
                    ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.service_choose_logo_image);
                    if (imageView3 != null) {
                        float density11 = ((float) 180) * activity.getResources().getDisplayMetrics().density;
                        Float valueOf11 = Float.valueOf(density11);
                        KClass orCreateKotlinClass11 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj12;
                        if (Intrinsics.areEqual(orCreateKotlinClass11, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj12 = Integer.valueOf(valueOf11.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass11, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj12 = (Integer) (Object) Double.valueOf(valueOf11.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass11, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj12 = (Integer) (Object) Float.valueOf(valueOf11.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass11, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj12 = (Integer) (Object) Long.valueOf(valueOf11.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass11, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj12 = (Integer) (Object) Short.valueOf(valueOf11.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass11, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf11).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj12 = (Integer) (Object) Byte.valueOf(valueOf11.byteValue());
                        }
                        int intValue9 = obj12.intValue();
                        Integer num3 = 120;
                        float density12 = num3.floatValue() * activity.getResources().getDisplayMetrics().density;
                        Float valueOf12 = Float.valueOf(density12);
                        KClass orCreateKotlinClass12 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj13;
                        if (Intrinsics.areEqual(orCreateKotlinClass12, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj13 = Integer.valueOf(valueOf12.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass12, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj13 = (Integer) (Object) Double.valueOf(valueOf12.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass12, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj13 = (Integer) (Object) Float.valueOf(valueOf12.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass12, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj13 = (Integer) (Object) Long.valueOf(valueOf12.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass12, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj13 = (Integer) (Object) Short.valueOf(valueOf12.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass12, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf12).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj13 = (Integer) (Object) Byte.valueOf(valueOf12.byteValue());
                        }
                        ResourcesManager.applyLayoutParams(imageView3, intValue9, obj13.intValue());
                    }
                }
                if (!(!Intrinsics.areEqual("global", "flash"))) {
                    ImageView imageView4 = (ImageView) _$_findCachedViewById(R.id.service_choose_logo_image);
                    if (imageView4 != null) {
                        float density13 = ((float) 180) * activity.getResources().getDisplayMetrics().density;
                        Float valueOf13 = Float.valueOf(density13);
                        KClass orCreateKotlinClass13 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj14;
                        if (Intrinsics.areEqual(orCreateKotlinClass13, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj14 = Integer.valueOf(valueOf13.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass13, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj14 = (Integer) (Object) Double.valueOf(valueOf13.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass13, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj14 = (Integer) (Object) Float.valueOf(valueOf13.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass13, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj14 = (Integer) (Object) Long.valueOf(valueOf13.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass13, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj14 = (Integer) (Object) Short.valueOf(valueOf13.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass13, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf13).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj14 = (Integer) (Object) Byte.valueOf(valueOf13.byteValue());
                        }
                        int intValue10 = obj14.intValue();
                        Integer num4 = 120;
                        float density14 = num4.floatValue() * activity.getResources().getDisplayMetrics().density;
                        Float valueOf14 = Float.valueOf(density14);
                        KClass orCreateKotlinClass14 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj15;
                        if (Intrinsics.areEqual(orCreateKotlinClass14, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj15 = Integer.valueOf(valueOf14.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass14, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj15 = (Integer) (Object) Double.valueOf(valueOf14.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass14, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj15 = (Integer) (Object) Float.valueOf(valueOf14.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass14, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj15 = (Integer) (Object) Long.valueOf(valueOf14.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass14, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj15 = (Integer) (Object) Short.valueOf(valueOf14.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass14, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf14).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj15 = (Integer) (Object) Byte.valueOf(valueOf14.byteValue());
                        }
                        ResourcesManager.applyLayoutParams(imageView4, intValue10, obj15.intValue());
                    }
                }
                if (!(!Intrinsics.areEqual("global", "partner"))) {
                    ImageView imageView5 = (ImageView) _$_findCachedViewById(R.id.service_choose_logo_image);
                    if (imageView5 != null) {
                        float density15 = ((float) 164) * activity.getResources().getDisplayMetrics().density;
                        Float valueOf15 = Float.valueOf(density15);
                        KClass orCreateKotlinClass15 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj16;
                        if (Intrinsics.areEqual(orCreateKotlinClass15, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj16 = Integer.valueOf(valueOf15.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass15, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj16 = (Integer) (Object) Double.valueOf(valueOf15.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass15, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj16 = (Integer) (Object) Float.valueOf(valueOf15.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass15, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj16 = (Integer) (Object) Long.valueOf(valueOf15.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass15, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj16 = (Integer) (Object) Short.valueOf(valueOf15.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass15, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf15).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj16 = (Integer) (Object) Byte.valueOf(valueOf15.byteValue());
                        }
                        int intValue11 = obj16.intValue();
                        Integer num5 = 164;
                        float density16 = num5.floatValue() * activity.getResources().getDisplayMetrics().density;
                        Float valueOf16 = Float.valueOf(density16);
                        KClass orCreateKotlinClass16 = Reflection.getOrCreateKotlinClass(Integer.class);
                        Number obj17;
                        if (Intrinsics.areEqual(orCreateKotlinClass16, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            obj17 = Integer.valueOf(valueOf16.intValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass16, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            obj17 = (Integer) (Object) Double.valueOf(valueOf16.doubleValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass16, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            obj17 = (Integer) (Object) Float.valueOf(valueOf16.floatValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass16, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            obj17 = (Integer) (Object) Long.valueOf(valueOf16.longValue());
                        } else if (Intrinsics.areEqual(orCreateKotlinClass16, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                            obj17 = (Integer) (Object) Short.valueOf(valueOf16.shortValue());
                        } else {
                            if (!Intrinsics.areEqual(orCreateKotlinClass16, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf16).append(". Class: ");
                                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                                throw new TypeCastException(message);
                            }
                            obj17 = (Integer) (Object) Byte.valueOf(valueOf16.byteValue());
                        }
                        ResourcesManager.applyLayoutParams(imageView5, intValue11, obj17.intValue());
                    }
                }
                // Touching the list hides the keyboard, while the list still scrolls because the
                // listener does not consume the touch.
                RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.service_choose_items);
                if (recyclerView != null) {
                    recyclerView.setOnTouchListener(new HideKeyboardTouchListener(activity));
                }
                // Previous-step button widths: 130 dp collapsed and 180 dp expanded; at density 2
                // these are 260 and 360 px.
                float density17 = ((float) 130) * activity.getResources().getDisplayMetrics().density;
                Float valueOf17 = Float.valueOf(density17);
                KClass orCreateKotlinClass17 = Reflection.getOrCreateKotlinClass(Integer.class);
                Number obj18;
                if (Intrinsics.areEqual(orCreateKotlinClass17, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    obj18 = Integer.valueOf(valueOf17.intValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass17, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    obj18 = (Integer) (Object) Double.valueOf(valueOf17.doubleValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass17, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    obj18 = (Integer) (Object) Float.valueOf(valueOf17.floatValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass17, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    obj18 = (Integer) (Object) Long.valueOf(valueOf17.longValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass17, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                    obj18 = (Integer) (Object) Short.valueOf(valueOf17.shortValue());
                } else {
                    if (!Intrinsics.areEqual(orCreateKotlinClass17, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                        StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf17).append(". Class: ");
                        String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                        throw new TypeCastException(message);
                    }
                    obj18 = (Integer) (Object) Byte.valueOf(valueOf17.byteValue());
                }
                int intValue12 = obj18.intValue();
                float density18 = ((float) 180) * activity.getResources().getDisplayMetrics().density;
                Float valueOf18 = Float.valueOf(density18);
                KClass orCreateKotlinClass18 = Reflection.getOrCreateKotlinClass(Integer.class);
                Number obj19;
                if (Intrinsics.areEqual(orCreateKotlinClass18, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    obj19 = Integer.valueOf(valueOf18.intValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass18, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    obj19 = (Integer) (Object) Double.valueOf(valueOf18.doubleValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass18, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    obj19 = (Integer) (Object) Float.valueOf(valueOf18.floatValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass18, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    obj19 = (Integer) (Object) Long.valueOf(valueOf18.longValue());
                } else if (Intrinsics.areEqual(orCreateKotlinClass18, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                    obj19 = (Integer) (Object) Short.valueOf(valueOf18.shortValue());
                } else {
                    if (!Intrinsics.areEqual(orCreateKotlinClass18, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                        StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(valueOf18).append(". Class: ");
                        String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                        throw new TypeCastException(message);
                    }
                    obj19 = (Integer) (Object) Byte.valueOf(valueOf18.byteValue());
                }
                // 180 dp is the full max width and the starting point of the shrink.
                int intValue13 = obj19.intValue();
                // The button keeps 180 dp over the first half of the offset range, then shrinks by
                // 180 - 130 = 50 dp across the second half, ending at 130 dp at 1.0. At density 2
                // it measures 360 px up to 0.5, 310 px at 0.75 and 260 px at 1.0.
                AppBarOffsetListener appBarOffsetListener = new AppBarOffsetListener(new CollapseOffsetListener(RangesKt.rangeTo(0.0f, 0.5f), new ButtonMaxWidthSetter(this), intValue13, RangesKt.rangeTo(0.5f, 1.0f), intValue13 - intValue12), null, 2);
                AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.service_choose_appbar);
                // The app bar lookup must succeed; a null fails this check with an exception
                // naming service_choose_appbar.
                Intrinsics.checkNotNullExpressionValue(appBarLayout, "service_choose_appbar");
                appBarOffsetListener.attachTo(appBarLayout);
                ServiceChooseViewModel serviceChooseViewModel = this.viewModel;
                if (serviceChooseViewModel != null) {
                    // The boolean argument "asict" enables the view model here and is also passed
                    // to loadFirms by the error action button, so a retry loads with the same
                    // flag.
                    serviceChooseViewModel.setEnabled(requireArguments().getBoolean("asict"));
                    ((MaterialButton) _$_findCachedViewById(R.id.service_choose_error_action)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ServiceChooseFragment.access$getViewModel$p(ServiceChooseFragment.this).serviceChooseInteractor.loadFirms(ServiceChooseFragment.this.requireArguments().getBoolean("asict"));
                        }
                    });
                    // Runs only after viewModel is set, because the text watcher it installs reads
                    // viewModel through the accessor.
                    setupViews();
                    ServiceChooseViewModel serviceChooseViewModel2 = this.viewModel;
                    if (serviceChooseViewModel2 != null) {
                        // Each stream is observed with the view lifecycle owner, so its observer
                        // stops at onDestroyView, and the next view registers fresh observers
                        // instead of adding to old ones.
                        LiveData availability = serviceChooseViewModel2.getAvailability();
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        // Function reference bound to this fragment: the receiver given to super
                        // is read back in invoke, and the instance reaches LiveData.observe
                        // wrapped in ObserverWrapper.
                        final class ProgressObserver extends FunctionReferenceImpl implements Function1 {
                            @Override
                            public Object invoke(Object o) {
                                // true shows the progress bar and false hides it; availability
                                // drives nothing else here.
                                boolean booleanValue = (Boolean) o;
                                ServiceChooseFragment fragment = (ServiceChooseFragment) receiver;
                                ResourcesManager.setVisibleOrGone((ProgressBar) fragment._$_findCachedViewById(R.id.service_choose_progress), booleanValue);
                                return Unit.INSTANCE;
                            }

                            public ProgressObserver(ServiceChooseFragment fragment) {
                                super(1, fragment, ServiceChooseFragment.class, "observeProgress", "observeProgress(Z)V", 0);
                            }
                        }
                        ProgressObserver progressObserver = new ProgressObserver(this);
                        availability.observe(viewLifecycleOwner, new ObserverWrapper(progressObserver));
                        ServiceChooseViewModel serviceChooseViewModel3 = this.viewModel;
                        if (serviceChooseViewModel3 != null) {
                            // selection emits SelectionState models, and each one rebuilds the
                            // header, button and list.
                            LiveData selection = serviceChooseViewModel3.getSelection();
                            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                            final class BaseDataObserver extends FunctionReferenceImpl implements Function1 {
                                @Override
                                public Object invoke(Object o) {
                                    // Rebuilds the screen for each SelectionState: it clears the
                                    // filter, sets the title, hint and previous-step button, and
                                    // gives the list a new layout manager and adapter.
                                    SelectionState model = (SelectionState) o;
                                    Intrinsics.checkNotNullParameter(model, "p1");
                                    ServiceChooseFragment fragment = (ServiceChooseFragment) receiver;
                                    FragmentActivity fragmentActivity = fragment.getActivity();
                                    // While the fragment is detached from an activity, the
                                    // emission changes nothing.
                                    if (fragmentActivity != null) {
                                        EditText filter = (EditText) fragment._$_findCachedViewById(R.id.choose_service_filter);
                                        Intrinsics.checkNotNullExpressionValue(filter, "choose_service_filter");
                                        // Clearing a non-empty filter fires the watcher from
                                        // setupViews, which hides the clear button and sends an
                                        // empty query to the interactor.
                                        filter.getText().clear();
                                        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) fragment._$_findCachedViewById(R.id.service_choose_collapsing_toolbar);
                                        Intrinsics.checkNotNullExpressionValue(toolbarLayout, "service_choose_collapsing_toolbar");
                                        toolbarLayout.setTitle(model.title);
                                        EditText filter2 = (EditText) fragment._$_findCachedViewById(R.id.choose_service_filter);
                                        Intrinsics.checkNotNullExpressionValue(filter2, "choose_service_filter");
                                        filter2.setHint(model.searchHint);
                                        MaterialButton previousStepButton = (MaterialButton) fragment._$_findCachedViewById(R.id.servicec_choose_previous_step_text);
                                        if (previousStepButton != null) {
                                            // The button is visible only when previousStepText is
                                            // non-empty. Each of the four lookups of this button
                                            // is null-checked, so a layout without it is skipped
                                            // quietly.
                                            ResourcesManager.setVisibleOrGone(previousStepButton, model.previousStepText.length() > 0);
                                        }
                                        String previousStepText = model.previousStepText;
                                        // Text longer than 15 characters gets two lines: "Back"
                                        // with 4 characters gets one, and a 20-character step name
                                        // gets two.
                                        Button button1 = (MaterialButton) fragment._$_findCachedViewById(R.id.servicec_choose_previous_step_text);
                                        if (button1 != null) {
                                            // long step names get a second line
                                            button1.setMaxLines(previousStepText.length() > 15 ? 2 : 1);
                                        }
                                        Button button2 = (MaterialButton) fragment._$_findCachedViewById(R.id.servicec_choose_previous_step_text);
                                        if (button2 != null) {
                                            button2.setText(previousStepText);
                                        }
                                        ResourcesManager.setVisibleOrGone((TextViewRichDrawable) fragment._$_findCachedViewById(R.id.service_choose_nearest_firms), model.showNearestFirms);
                                        RecyclerView items = (RecyclerView) fragment._$_findCachedViewById(R.id.service_choose_items);
                                        // A new layout manager and ServiceAdapter are built for
                                        // every emission. ServiceClickHandler receives the
                                        // activity, the fragment and the current model to handle
                                        // item clicks.
                                        items.setLayoutManager(new DisabledPredictiveAnimationsLinearLayoutManager(fragmentActivity));
                                        items.setAdapter(new ServiceAdapter(model.services, model.selection, new ServiceClickHandler(fragmentActivity, fragment, model)));
                                        // A new TitleCollapseHandler built from the current model
                                        // is attached for each emission, using COLLAPSED_PERCENT
                                        // offsets.
                                        AppBarOffsetListener titleListener = new AppBarOffsetListener(new TitleCollapseHandler(fragment, model), AppBarOffsetListener.OffsetDataType.COLLAPSED_PERCENT);
                                        AppBarLayout appBar = (AppBarLayout) fragment._$_findCachedViewById(R.id.service_choose_appbar);
                                        Intrinsics.checkNotNullExpressionValue(appBar, "service_choose_appbar");
                                        titleListener.attachTo(appBar);
                                        Button button3 = (MaterialButton) fragment._$_findCachedViewById(R.id.servicec_choose_previous_step_text);
                                        if (button3 != null) {
                                            // setOnClickListener replaces the previous listener,
                                            // so the button always acts on the latest model.
                                            button3.setOnClickListener(new PreviousStepClickListener(fragment, model));
                                        }
                                    }
                                    return Unit.INSTANCE;
                                }

                                public BaseDataObserver(ServiceChooseFragment fragment) {
                                    super(1, fragment, ServiceChooseFragment.class, "observeBaseData",
                                            "observeBaseData(Luptaxi/all/ui/registration/choose_of_service/choose_service_new/ServiceChooseModel;)V",
                                            0);
                                }
                            }
                            BaseDataObserver baseDataObserver = new BaseDataObserver(this);
                            selection.observe(viewLifecycleOwner2, new ObserverWrapper(baseDataObserver));
                            ServiceChooseViewModel serviceChooseViewModel4 = this.viewModel;
                            if (serviceChooseViewModel4 != null) {
                                // status emits DiffUtil results for incremental list updates.
                                LiveData status = serviceChooseViewModel4.getStatus();
                                LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                                final class DiffResultObserver extends FunctionReferenceImpl implements Function1 {
                                    @Override
                                    public Object invoke(Object o) {
                                        // Applies the diff to whatever adapter the list holds. If
                                        // the list or adapter is missing, as before the first
                                        // selection emission sets one, the diff is dropped.
                                        DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) o;
                                        Intrinsics.checkNotNullParameter(diffResult, "p1");
                                        ServiceChooseFragment fragment = (ServiceChooseFragment) receiver;
                                        RecyclerView items = (RecyclerView) fragment._$_findCachedViewById(R.id.service_choose_items);
                                        if (items != null) {
                                            RecyclerView.Adapter adapter = items.getAdapter();
                                            if (adapter != null) {
                                                // AdapterListUpdateCallback turns each insert,
                                                // remove, move and change into the matching
                                                // notifyItem call on the adapter.
                                                diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                                            }
                                        }
                                        return Unit.INSTANCE;
                                    }

                                    public DiffResultObserver(ServiceChooseFragment fragment) {
                                        super(1, fragment, ServiceChooseFragment.class, "observeDiffUtil",
                                                "observeDiffUtil(Landroidx/recyclerview/widget/DiffUtil$DiffResult;)V", 0);
                                    }
                                }
                                DiffResultObserver diffResultObserver = new DiffResultObserver(this);
                                status.observe(viewLifecycleOwner3, new ObserverWrapper(diffResultObserver));
                                ServiceChooseViewModel serviceChooseViewModel5 = this.viewModel;
                                if (serviceChooseViewModel5 != null) {
                                    // serviceData emits an IError, or null when there is no error.
                                    LiveData serviceData = serviceChooseViewModel5.getServiceData();
                                    LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
                                    final class ErrorObserver extends FunctionReferenceImpl implements Function1 {
                                        @Override
                                        public Object invoke(Object o) {
                                            IError error = (IError) o;
                                            ServiceChooseFragment fragment = (ServiceChooseFragment) receiver;
                                            // A null error shows the normal search UI: the error
                                            // container is hidden and the magnifier, filter and
                                            // logo are visible. A non-null error reverses all
                                            // four.
                                            ResourcesManager.setVisibleOrGone((LinearLayout) fragment._$_findCachedViewById(R.id.service_choose_error_container), error != null);
                                            ResourcesManager.setVisibleOrGone((ImageView) fragment._$_findCachedViewById(R.id.service_choose_magnifier), error == null);
                                            ResourcesManager.setVisibleOrGone((EditText) fragment._$_findCachedViewById(R.id.choose_service_filter), error == null);
                                            ResourcesManager.setVisibleOrGone((ImageView) fragment._$_findCachedViewById(R.id.service_choose_logo_image), error == null);
                                            // Any non-null value passes this instanceof check. Its
                                            // text comes from ResourcesManager.instance, which
                                            // must already be initialised, or an
                                            // UninitializedPropertyAccessException is thrown.
                                            if (error instanceof IError) {
                                                ResourcesManager resourcesManager = ResourcesManager.instance;
                                                if (resourcesManager == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                                                    throw null;
                                                }
                                                String errorText = resourcesManager.getErrorText((IError) error);
                                                TextView subtitle = (TextView) fragment._$_findCachedViewById(R.id.service_choose_error_subtitle);
                                                Intrinsics.checkNotNullExpressionValue(subtitle, "service_choose_error_subtitle");
                                                subtitle.setText(errorText);
                                            }
                                            return Unit.INSTANCE;
                                        }

                                        public ErrorObserver(ServiceChooseFragment fragment) {
                                            super(1, fragment, ServiceChooseFragment.class, "observeError",
                                                    "observeError(Luptaxi/all/business_logic/app_scope/IError;)V", 0);
                                        }
                                    }
                                    ErrorObserver errorObserver = new ErrorObserver(this);
                                    serviceData.observe(viewLifecycleOwner4, new ObserverWrapper(errorObserver));
                                    ServiceChooseViewModel serviceChooseViewModel6 = this.viewModel;
                                    if (serviceChooseViewModel6 != null) {
                                        // uiState emits the Selected and Closed events handled
                                        // below.
                                        LiveData uiState = serviceChooseViewModel6.getUiState();
                                        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
                                        final class EventObserver extends FunctionReferenceImpl implements Function1 {
                                            @Override
                                            public Object invoke(Object o) {
                                                ServiceChooseViewModel.UiState event = (ServiceChooseViewModel.UiState) o;
                                                ServiceChooseFragment fragment = (ServiceChooseFragment) receiver;
                                                // Selected pops the back stack only when "donslctky"
                                                // is true, then passes the chosen firm to
                                                // selectionCallback. Closed always pops, then calls
                                                // closeCallback. Other UiState values change
                                                // nothing.
                                                if (event instanceof ServiceChooseViewModel.UiState.Selected) {
                                                    if (fragment.requireArguments().getBoolean("donslctky")) {
                                                        FragmentActivity fragmentActivity = fragment.getActivity();
                                                        if (fragmentActivity != null) {
                                                            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                                                            if (fragmentManager != null) {
                                                                fragmentManager.popBackStack();
                                                            }
                                                        }
                                                    }
                                                    // popBackStack only schedules the pop, so the
                                                    // callback runs before the back stack has changed.
                                                    Function1 callback = fragment.selectionCallback;
                                                    if (callback != null) {
                                                        callback.invoke(((ServiceChooseViewModel.UiState.Selected) event).firm);
                                                    }
                                                } else if (event instanceof ServiceChooseViewModel.UiState.Closed) {
                                                    FragmentActivity fragmentActivity = fragment.getActivity();
                                                    if (fragmentActivity != null) {
                                                        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                                                        if (fragmentManager != null) {
                                                            fragmentManager.popBackStack();
                                                        }
                                                    }
                                                    Function0<Unit> callback = fragment.closeCallback;
                                                    if (callback != null) {
                                                        callback.invoke();
                                                    }
                                                }
                                                return Unit.INSTANCE;
                                            }

                                            public EventObserver(ServiceChooseFragment fragment) {
                                                super(1, fragment, ServiceChooseFragment.class, "observeEvents",
                                                        "observeEvents(Luptaxi/all/ui/registration/choose_of_service/choose_service_new/ServiceChooseViewModel$Event;)V",
                                                        0);
                                            }
                                        }
                                        EventObserver eventObserver = new EventObserver(this);
                                        uiState.observe(viewLifecycleOwner5, new ObserverWrapper(eventObserver));
                                        // Returns after the last subscription. Each throw below
                                        // belongs to one of the nested viewModel null checks,
                                        // innermost first, and the final one belongs to a null
                                        // factory.
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("serviceChooseViewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("serviceChooseViewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("serviceChooseViewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("serviceChooseViewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("serviceChooseViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("serviceChooseViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("serviceChooseViewModelFactory");
            throw null;
        }
    }

    /**
     * Builds configured instances: the callbacks are set on the object, while the flags and the
     * int go into the arguments bundle, which the fragment reads back with requireArguments.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Kotlin-style default handling: bit 4 of i2 replaces function0 with null, and bit 8
         * forces "donslctky" to true; otherwise the passed values are used. For example, i2 = 12
         * gives a null closeCallback and "donslctky" true whatever z1 is, while i2 = 0 keeps both
         * as passed. z is stored as "asict" and i as "ctnd".
         */
        public static ServiceChooseFragment newInstance$default(Companion companion, Function1 function1, boolean z, Function0 function0, boolean z1, int i, int i2) {
            Function0 function02 = (i2 & 4) != 0 ? null : function0;
            boolean z2 = (i2 & 8) != 0 ? true : z1;
            // function1 must not be null; the check throws before any fragment is built.
            Intrinsics.checkNotNullParameter(function1, "selectionCallback");
            ServiceChooseFragment serviceChooseFragment = new ServiceChooseFragment();
            serviceChooseFragment.selectionCallback = function1;
            serviceChooseFragment.closeCallback = function02;
            Bundle bundle = new Bundle();
            bundle.putBoolean("donslctky", z2);
            bundle.putBoolean("asict", z);
            bundle.putInt("ctnd", i);
            serviceChooseFragment.setArguments(bundle);
            return serviceChooseFragment;
        }

        /** newInstance$default under the name EnterActivity calls it by. */
        public static ServiceChooseFragment newInstance(Companion companion, Function1 function1, boolean z, Function0 function0, boolean z1, int i, int i2) {
            // Passes every argument through unchanged, including the mask i2, so the same default
            // bits apply.
            return newInstance$default(companion, function1, z, function0, z1, i, i2);
        }
    }
}
