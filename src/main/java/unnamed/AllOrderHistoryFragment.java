/*
 * Shows one ride's detail screen (block and favorite controls, date, price, driver, car, route
 * points, help and delete buttons) and fills it from whichever view model stream emits.
 * onCreateView injects dependencies and fetches activity-scoped view models. onViewCreated then
 * observes the selected ride, a stream of action results shown as toasts, and a last-ride stream,
 * and registers for text-size changes. Views are found through a per-fragment id cache, which
 * onDestroyView empties so later lookups reach the new hierarchy. Each ride observer rebinds every
 * click listener and the points adapter on each emission.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import telsanix.global_sev.R;

public final class AllOrderHistoryFragment extends Fragment implements PointWeightListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a view id to the view found for it; it is created on the first lookup and emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Built once per fragment instance on the default dispatcher and cancelled in onDestroyView.
     */
    public final CoroutineScope scope;
    /**
     * Set by the component injection at the start of onCreateView; if it is still unset when the
     * view model lookup reads it, that lookup throws.
     */
    public ViewModelProvider.Factory secondaryFeaturesViewModelFactory;
    public SecondaryFeaturesViewModel orderHistoryViewModel;
    /**
     * Stays null when there is no activity or its lookup throws, and each observer setup in
     * onViewCreated then skips it.
     */
    public RideViewModel rideHistoryViewModel;
    /**
     * Read in onViewCreated; its stream is observed only when this field is non-null.
     */
    public LastRideViewModel lastRideViewModel;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public AllOrderHistoryFragment() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    /**
     * Picks the icon and label from the flag. True gives the opened lock and the unblock text;
     * false gives the closed lock and the block text. Both icons are tinted colorPrimary at the
     * shared 32x32dp size.
     */
    public static final void applyBlockState(AllOrderHistoryFragment fragment, boolean isBlocked) {
        int blockDriverIcon;
        if (isBlocked) {
            blockDriverIcon = R.drawable.ic_opened_lock;
        } else {
            blockDriverIcon = R.drawable.ic_closed_lock;
        }
        AppCompatImageView imageView = (AppCompatImageView) fragment._$_findCachedViewById(R.id.block_image);
        DrawableSpec.Insets size = DrawableSpec.Insets.size32x32dp;
        // The shared size is a static that may be null; when it is, this throws
        // UninitializedPropertyAccessException instead of building a drawable.
        if (size == null) {
            Intrinsics.throwUninitializedPropertyAccessException("size32x32dp");
            throw null;
        }
        DrawableSpec.ResourceSpec resourceSpec = new DrawableSpec.ResourceSpec(blockDriverIcon, Integer.valueOf(R.color.colorPrimary), size, 0, 8);
        imageView.setImageDrawable(resourceSpec.toDrawable());
        TextView textView = (TextView) fragment._$_findCachedViewById(R.id.block_text);
        textView.setText(fragment.getString(isBlocked ? R.string.block_star_driver_unblock : R.string.block_star_driver_block));
    }

    /**
     * Same scheme as applyBlockState for the favorite control: a filled heart and the
     * remove-from-starred text when starred, an outline heart and the add text otherwise.
     */
    public static final void applyStarredState(AllOrderHistoryFragment fragment, boolean isStarred) {
        ImageView imageView = (ImageView) fragment._$_findCachedViewById(R.id.starred_image);
        int starredIcon = isStarred ? R.drawable.ic_heart_fill : R.drawable.ic_heart_border;
        DrawableSpec.Insets size = DrawableSpec.Insets.size32x32dp;
        if (size == null) {
            Intrinsics.throwUninitializedPropertyAccessException("size32x32dp");
            throw null;
        }
        imageView.setImageDrawable(new DrawableSpec.ResourceSpec(starredIcon, Integer.valueOf(R.color.colorPrimary), size, 0, 8).toDrawable());
        TextView textView = (TextView) fragment._$_findCachedViewById(R.id.starred_text);
        textView.setText(fragment.getString(isStarred ? R.string.block_star_driver_delete_from_starred : R.string.block_star_driver_add_to_starred));
    }

    /**
     * Searches the fragment's current root only on a cache miss. With no root view it returns null
     * and stores nothing. A null findViewById result is stored, but get then returns null, so the
     * next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Text-size callback from TextSizeChanger. Titles take XL; the help button, date and price
     * take M; the starred and block labels take S. Each view is null-checked because the callback
     * may arrive while the fragment has no view. A size missing from the map reaches
     * ResourcesManager.floatOrZero as null.
     */
    @Override
    public void onWeightsChanged(Map<FontSize, Float> map) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.selected_last_ride_about_ride_title);
        if (textView != null) {
            textView.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.XL)));
        }
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.selected_last_ride_about_driver_title);
        if (textView2 != null) {
            textView2.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.XL)));
        }
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.selected_last_ride_help);
        if (materialButton != null) {
            materialButton.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.M)));
        }
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.selected_last_ride_date);
        if (textView3 != null) {
            textView3.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.M)));
        }
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.selected_last_ride_price);
        if (textView4 != null) {
            textView4.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.M)));
        }
        TextView textView5 = (TextView) _$_findCachedViewById(R.id.starred_text);
        if (textView5 != null) {
            textView5.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.S)));
        }
        TextView textView6 = (TextView) _$_findCachedViewById(R.id.block_text);
        if (textView6 != null) {
            textView6.setTextSize(ResourcesManager.floatOrZero(map.get(FontSize.S)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Injection runs first so that secondaryFeaturesViewModelFactory is set before it is read
        // below.
        ResourcesManager.asApplication(ResourcesManager.getSharedApplication()).getComponent().inject(this);
        // Inflated without attaching; the fragment manager adds the returned root itself.
        View view = inflater.inflate(R.layout.fragment_all_order_history, viewGroup, false);
        FragmentActivity activity = getActivity();
        // With no activity, neither view model is fetched and both fields keep their current
        // values.
        if (activity != null) {
            RideViewModel rideHistoryViewModel2 = null;
            // Activity-scoped with LastRidesFragment's factory, so this returns the same instance
            // that other users of that factory in the activity get. Any exception is swallowed and
            // leaves the field null.
            try {
                rideHistoryViewModel2 = new ViewModelProvider(activity, LastRidesFragment.factory()).get(RideViewModel.class);
            } catch (Exception unused) {
            }
            this.rideHistoryViewModel = rideHistoryViewModel2;
            ViewModelProvider.Factory viewModelFactory2 = this.secondaryFeaturesViewModelFactory;
            // An unset factory throws UninitializedPropertyAccessException here instead of
            // creating the view model.
            if (viewModelFactory2 != null) {
                ViewModelStore viewModelStore = activity.getViewModelStore();
                ViewModel viewModel = new ViewModelProvider(viewModelStore, viewModelFactory2).get(SecondaryFeaturesViewModel.class);
                this.orderHistoryViewModel = (SecondaryFeaturesViewModel) viewModel;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModelFactory");
                throw null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here ends the scope's coroutines along with the view. The cache is then
        // emptied so that lookups after the next onCreateView go to the new views.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A no-op listener makes the root consume clicks
        view.setOnClickListener(EmptyClickListener.INSTANCE);
        ((Toolbar) _$_findCachedViewById(R.id.selected_last_ride_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The navigation icon acts as a back press; nothing happens once the fragment has
                // no activity.
                ComponentActivity activity = AllOrderHistoryFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        LiveData liveData;
        RideViewModel rideHistoryViewModel2 = this.rideHistoryViewModel;
        // If the view model or its stream is null, no ride observer is added.
        if (rideHistoryViewModel2 != null && (liveData = rideHistoryViewModel2.selectedRideData) != null) {
            // Observing with the view lifecycle owner stops delivery after onDestroyView, so the
            // cached views used below belong to the live hierarchy.
            liveData.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    Order2 ride = (Order2) o;
                    // Block and star states are applied even without an activity; every other
                    // field below needs one.
                    applyBlockState(AllOrderHistoryFragment.this, ride.blackDriver);
                    applyStarredState(AllOrderHistoryFragment.this, ride.favoriteDriver);
                    AllOrderHistoryFragment fragment = AllOrderHistoryFragment.this;
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        TextView dateView = (TextView) fragment._$_findCachedViewById(R.id.selected_last_ride_date);
                        String date = ride.date;
                        String empty = "";
                        // A null date is formatted as an empty string rather than passed on as
                        // null.
                        dateView.setText(RideDatesKt.formatRideDate(date == null ? "" : date));
                        TextView priceView = (TextView) fragment._$_findCachedViewById(R.id.selected_last_ride_price);
                        // Joins the cost, one space and the stored currency symbol; for example,
                        // cost 250 and symbol "$" give "250 $".
                        priceView.setText(ride.cost + " " + Persistence.instance.getCurrencyUnicode());
                        // Only an empty name hides the name view (GONE). A null name fails this
                        // equality test, so the view stays visible and its text is set to null.
                        if (Intrinsics.areEqual(ride.driverName, "")) {
                            TextView driverNameView = (TextView) fragment._$_findCachedViewById(R.id.all_history_driver_name);
                            driverNameView.setVisibility(8);
                        } else {
                            TextView driverNameView = (TextView) fragment._$_findCachedViewById(R.id.all_history_driver_name);
                            driverNameView.setVisibility(0);
                            TextView driverNameText = (TextView) fragment._$_findCachedViewById(R.id.all_history_driver_name);
                            driverNameText.setText(ride.driverName);
                        }
                        MaterialButton helpButton = (MaterialButton) fragment._$_findCachedViewById(R.id.selected_last_ride_help);
                        String helpDate = ride.date;
                        // The help button is shown only when RideDatesKt.isWithinSixMonths accepts
                        // the date; a null date is passed as the empty string.
                        ResourcesManager.setVisible(helpButton, RideDatesKt.isWithinSixMonths(helpDate != null ? helpDate : empty));
                        TextView carView = (TextView) fragment._$_findCachedViewById(R.id.all_history_car_model);
                        // Model, color and plate joined with spaces; a part the ride lacks is left out.
                        carView.setText(String.join(" ", kotlin.collections.CollectionsKt.listOfNotNull(new String[]{ride.carModel, ride.carColor, ride.carPlate})));
                        ((MaterialButton) fragment._$_findCachedViewById(R.id.selected_last_ride_help))
                                .setOnClickListener(new RideHelpClickListener(fragment, ride));
                        ((LinearLayout) fragment._$_findCachedViewById(R.id.block_driver))
                                .setOnClickListener(new BlockDriverClickListener(fragment));
                        ((LinearLayout) fragment._$_findCachedViewById(R.id.star_driver))
                                .setOnClickListener(new RideStarDriverClickListener(fragment));
                        ((MaterialButton) fragment._$_findCachedViewById(R.id.all_history_delete_order))
                                .setOnClickListener(new DeleteOrderListener(fragment, activity, ride));
                        // The listeners set above replace those from any earlier emission, so help
                        // and delete act on the latest ride. The points list then gets a new
                        // layout manager and adapter for this ride's points.
                        RecyclerView pointsView = (RecyclerView) fragment._$_findCachedViewById(R.id.all_history_points);
                        pointsView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                        List<AddressPoint> points = ride.points;
                        RecyclerView pointsList = (RecyclerView) fragment._$_findCachedViewById(R.id.all_history_points);
                        pointsList.setAdapter(new AddressPointsAdapter(points));
                    }
                }
            });
        }
        SingleEvent actionStatusMutable;
        RideViewModel rideHistoryViewModel3 = this.rideHistoryViewModel;
        // Action results are shown as toasts, which take their context from the root view.
        if (rideHistoryViewModel3 != null && (actionStatusMutable = rideHistoryViewModel3.lastRideResultMutable) != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            actionStatusMutable.observe(viewLifecycleOwner, new ToastObserver<>(view));
        }
        LiveData liveData2;
        LastRideViewModel lastRideViewModel2 = this.lastRideViewModel;
        if (lastRideViewModel2 != null && (liveData2 = lastRideViewModel2.lastRide) != null) {
            liveData2.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    // Fills the same views from LastRideDetails: price, driver name and car text
                    // are shown exactly as given. The help button is always shown and the delete
                    // button always hidden. This path sets no date and, unlike the ride observer,
                    // needs no activity.
                    LastRideDetails lastRide = (LastRideDetails) o;
                    applyBlockState(AllOrderHistoryFragment.this, lastRide.isBlocked);
                    applyStarredState(AllOrderHistoryFragment.this, lastRide.isStarred);
                    AllOrderHistoryFragment fragment = AllOrderHistoryFragment.this;
                    TextView priceView = (TextView) fragment._$_findCachedViewById(R.id.selected_last_ride_price);
                    priceView.setText(lastRide.price);
                    TextView driverNameView = (TextView) fragment._$_findCachedViewById(R.id.all_history_driver_name);
                    driverNameView.setText(lastRide.driverName);
                    ResourcesManager.setVisible((MaterialButton) fragment._$_findCachedViewById(R.id.selected_last_ride_help), true);
                    TextView carView = (TextView) fragment._$_findCachedViewById(R.id.all_history_car_model);
                    carView.setText(lastRide.carDescription);
                    ((MaterialButton) fragment._$_findCachedViewById(R.id.selected_last_ride_help))
                            .setOnClickListener(new RideHelpClickListener(fragment, lastRide));
                    ((LinearLayout) fragment._$_findCachedViewById(R.id.block_driver))
                            .setOnClickListener(new BlockDriverClickListener(fragment));
                    ((LinearLayout) fragment._$_findCachedViewById(R.id.star_driver))
                            .setOnClickListener(new RideStarDriverClickListener(fragment));
                    ResourcesManager.setVisible((MaterialButton) fragment._$_findCachedViewById(R.id.all_history_delete_order), false);
                    RecyclerView pointsView = (RecyclerView) fragment._$_findCachedViewById(R.id.all_history_points);
                    pointsView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    List<AddressPoint> points = lastRide.points;
                    RecyclerView pointsList = (RecyclerView) fragment._$_findCachedViewById(R.id.all_history_points);
                    pointsList.setAdapter(new AddressPointsAdapter(points));
                }
            });
        }
        int initMarker = TextSizeChanger.initMarker;
        // Registration needs TextSizeChanger to be initialized first, or this throws
        // IllegalStateException. Once the fragment is added as a listener, onWeightsChanged
        // receives later size changes.
        TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
        if (textSizeChanger == null) {
            throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
        }
        textSizeChanger.addListener(this);
    }

    /** The cached view lookup under the name the delete listener (DeleteOrderListener) calls. */
    public View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }
}
