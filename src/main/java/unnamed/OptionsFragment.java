/*
 * Bottom sheet that lists order options from OptionsViewModel, shows its progress and errors, and
 * offers a popup menu to remember choices or uncheck all. onViewCreated does all setup in order:
 * sheet size, injection, the fragment's view model from the injected factory, observers, the
 * on-hide refresh, activity-scoped order and location view models, click listeners, toolbar title
 * and popup menu. Views come from findCachedView, whose cache onDestroyView clears, and
 * hasOptionsLoaded limits how often the options adapter is built.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.List;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionsFragment extends BaseBottomSheetFragment {

    /**
     * Activity-scoped; set in onViewCreated only when an activity is attached, and read by the
     * on-hide action.
     */
    public CurrentOrderViewModel currentOrderViewModel;
    public LocationDependViewModel locationDependViewModel;
    public OptionsViewModel optionsViewModel;

    /**
     * True once the options adapter is built; reset only by the uncheck-all menu item.
     */
    public boolean hasOptionsLoaded;

    /**
     * Built in onViewCreated and shown by OptionsClickListener id 2.
     */
    public PopupMenu popupMenu;

    /**
     * Expected to be filled by the inject call in onViewCreated; if still null there, view model
     * setup throws.
     */
    public ViewModelProvider.Factory optionsViewModelFactory;

    /**
     * Maps view ids to looked-up views for findCachedView; created lazily.
     */
    public HashMap viewCache;

    /**
     * throwUninitializedPropertyAccessException always throws when optionsViewModel is unset, so
     * the throw null after it is never reached.
     */
    public static final OptionsViewModel requireOptionsViewModel(OptionsFragment fragment) {
        OptionsViewModel optionsViewModel = fragment.optionsViewModel;
        if (optionsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionsViewModel");
            throw null;
        }
        return optionsViewModel;
    }

    // Looks the view up once and keeps it in the cache until the cache is cleared.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null lookup is stored too, but reads back as a miss and is looked up again next time.
        if (view == null) {
            View root = getView();
            // With no view yet or after it is destroyed, getView is null and null is returned
            // without caching.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void loadData() {
        // Clearing keeps lookups after a new view is created from returning views of the old
        // hierarchy.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_options;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so references to the destroyed views are dropped.
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameLayout bottomSheetContainer = (FrameLayout) view.findViewById(R.id.yandex_like_bottomsheet_container);
        // -1 is MATCH_PARENT for width and height, applied before the base class handles the view.
        if (bottomSheetContainer != null) ResourcesManager.applyLayoutParams(bottomSheetContainer, -1, -1);
        super.onViewCreated(view, bundle);
        // Must precede the factory check below, which reads the injected field.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);

        ViewModelProvider.Factory factory = this.optionsViewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionsViewModelFactory");
            throw null;
        }
        // Scoped to this fragment, so this view model lives as long as the fragment, not the
        // activity.
        ViewModel viewModel = new ViewModelProvider(this, factory).get(OptionsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026onsViewModel::class.java]");
        optionsViewModel = (OptionsViewModel) viewModel;
        optionsViewModel.progressLive.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                // Observers use the view lifecycle owner so they stop when the view is destroyed.
                StringHelpers.showProgress((Boolean) obj, "it", (ProgressBar) findCachedView(R.id.options_progress));
            }
        });

        // Runs when the sheet is hidden: asks the order view model to recalculate the price, then
        // pushes the current drivers request into driversListUpdates. Both activity view models
        // must be set by then, or it throws.
        final class RefreshOrderAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                CurrentOrderViewModel orderViewModel = OptionsFragment.this.currentOrderViewModel;
                if (orderViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentOrderViewModel");
                    throw null;
                }
                orderViewModel.requestPriceCalculation();
                LocationDependViewModel locationViewModel = OptionsFragment.this.locationDependViewModel;
                if (locationViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationDependViewModel");
                    throw null;
                }
                locationViewModel.driversListUpdates.onNext(locationViewModel.currentDriversRequest());
                return Unit.INSTANCE;
            }

            public RefreshOrderAction() {
                super(0);
            }
        }
        setOnHideListener(new RefreshOrderAction());

        OptionsViewModel errorViewModel = this.optionsViewModel;
        if (errorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionsViewModel");
            throw null;
        }
        SingleEvent errorEvent = errorViewModel.errorEvent;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        errorEvent.observe(lifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                IError it = (IError) o;
                // The container shows for any non-null error, but the else branch hides it again,
                // so only ErrorKind errors stay visible, with text from ResourcesManager.describe.
                ResourcesManager.setVisibleOrGone((LinearLayout) findCachedView(R.id.options_error_container), it != null);
                if (it instanceof ErrorKind) {
                    TextView options_error_subtitle = (TextView) findCachedView(R.id.options_error_subtitle);
                    Intrinsics.checkNotNullExpressionValue(options_error_subtitle, "options_error_subtitle");
                    int companionId = ResourcesManager.companionId;
                    ResourcesManager resourceProvider = ResourcesManager.instance;
                    if (resourceProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    options_error_subtitle.setText(resourceProvider.describe((ErrorKind) it));
                } else {
                    ResourcesManager.setVisibleOrGone((LinearLayout) findCachedView(R.id.options_error_container), false);
                }
            }
        });

        OptionsViewModel listViewModel = this.optionsViewModel;
        if (listViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionsViewModel");
            throw null;
        }
        listViewModel.optionsLive.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                List list = (List) obj;
                // The adapter is built from the first emitted list with options (an empty one
                // comes before they are loaded). Later emissions are ignored until "uncheck all"
                // clears hasOptionsLoaded.
                if (!hasOptionsLoaded && !list.isEmpty()) {
                    hasOptionsLoaded = true;
                    // Builds a vertical layout manager and an adapter whose item listener forwards
                    // to the options view model.
                    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.options_list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), 1, false));
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    OptionsViewModel adapterViewModel = OptionsFragment.requireOptionsViewModel(OptionsFragment.this);
                    OptionsItemListener itemListener = new OptionsItemListener(adapterViewModel);
                    recyclerView.setAdapter(new OptionsAdapter(list, itemListener));
                }
            }
        });

        FragmentActivity it = getActivity();
        if (it != null) {
            // ViewModelProvider with the activity returns the instances shared across that
            // activity, not new ones for this fragment.
            ViewModel activityViewModel = new ViewModelProvider(it).get(CurrentOrderViewModel.class);
            Intrinsics.checkNotNullExpressionValue(activityViewModel, "ViewModelProvider(it)[Cu\u2026derViewModel::class.java]");
            currentOrderViewModel = (CurrentOrderViewModel) activityViewModel;

            activityViewModel = new ViewModelProvider(it).get(LocationDependViewModel.class);
            Intrinsics.checkNotNullExpressionValue(activityViewModel, "ViewModelProvider(it)[Lo\u2026endViewModel::class.java]");
            locationDependViewModel = (LocationDependViewModel) activityViewModel;
        }

        ((Toolbar) findCachedView(R.id.options_toolbar)).setNavigationOnClickListener(new OptionsClickListener(0, this));

        ((MaterialButton) findCachedView(R.id.options_confirm)).setOnClickListener(new OptionsClickListener(1, this));

        Toolbar options_toolbar = (Toolbar) findCachedView(R.id.options_toolbar);
        Intrinsics.checkNotNullExpressionValue(options_toolbar, "options_toolbar");
        Persistence persistence = Persistence.instance;
        // The ambulance service type gets the call-reason title; every other type gets the wishes
        // title.
        options_toolbar.setTitle(getString(persistence.getServiceType() == ServiceType.AMBULANCE ? R.string.order_wishes_call_reason : R.string.order_wishes_text_options));

        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            // The popup is themed with the PopupMenu style and anchored to the image that opens
            // it.
            PopupMenu popup = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupMenu), (ImageView) findCachedView(R.id.options_popup_menu_open));
            popup.inflate(R.menu.options_popup);
            MenuItem rememberOptions = popup.getMenu().findItem(R.id.options_remember);
            Intrinsics.checkNotNullExpressionValue(rememberOptions, "popup.menu.findItem(R.id.options_remember)");
            OptionsViewModel menuViewModel = this.optionsViewModel;
            if (menuViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("optionsViewModel");
                throw null;
            }
            // The remember item starts from the view model's rememberOptions flag.
            rememberOptions.setChecked(menuViewModel.rememberOptions);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem it) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    int id = it.getItemId();
                    boolean res = false;
                    if (id != R.id.options_remember) {
                        if (id == R.id.options_uncheck_all) {
                            // Resetting the flag lets the next non-empty options emission rebuild
                            // the list adapter with the cleared checks.
                            hasOptionsLoaded = false;
                            OptionsViewModel uncheckViewModel = optionsViewModel;
                            if (uncheckViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("optionsViewModel");
                                throw null;
                            }
                            uncheckViewModel.rememberState.uncheckAll();
                        } else {
                            // Only ids other than the two handled here return true; both handled
                            // items return false.
                            res = true;
                        }
                    } else {
                        //revert checked state and set appropriate value to options
                        if (!it.isChecked()) {
                            OptionsFragment.requireOptionsViewModel(OptionsFragment.this).rememberState.setRemember(true);
                            it.setChecked(true);
                        } else {
                            OptionsFragment.requireOptionsViewModel(OptionsFragment.this).rememberState.setRemember(false);
                            it.setChecked(false);
                        }
                    }
                    return res;
                }
            });
            popupMenu = popup;

            ((ImageView) findCachedView(R.id.options_popup_menu_open)).setOnClickListener(new OptionsClickListener(2, this));
            // Recorded only when an activity was present, since this whole block needs it.
            persistence.saveValue("haveOptionsBeenOpened", Boolean.TRUE, true);
        }
    }
}
