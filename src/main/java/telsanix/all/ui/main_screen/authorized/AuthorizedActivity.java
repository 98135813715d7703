package telsanix.all.ui.main_screen.authorized;

import android.Manifest;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import telsanix.all.ui.extra_views.translucent.TranslucentAppCompatActivity;
import telsanix.all.ui.main_screen.authorized.main.view.map_type_selector.MapTypeSelectorViewImpl;
import telsanix.all.ui.main_screen.authorized.main.view.plus_minus_view.PlusMinusViewImpl;
import telsanix.all.ui.main_screen.authorized.main.view.points_view.first_point_view.FirstPointViewImpl;
import telsanix.all.universal_maps.internal.ScrollViewOptimizedGoogleMapView;
import telsanix.client.carclassesview.CarClassesRecyclerView;
import telsanix.global_sev.R;
import unnamed.AddressInputView;
import unnamed.AddressPoint;
import unnamed.AlertViews;
import unnamed.AuthorizedActivityAnimationListener;
import unnamed.AuthorizedActivityHandler;
import unnamed.AuthorizedActivityHolder;
import unnamed.AuthorizedActivityClickListener;
import unnamed.AuthorizedEventObserver;
import unnamed.AuthorizedLayoutBinding;
import unnamed.AuthorizedScreenObserver;
import unnamed.AuthorizedSheetCallback;
import unnamed.AuthorizedStateObserver;
import unnamed.AuthorizedToolbarBinding;
import unnamed.BaseMapDelegate;
import unnamed.CarClass;
import unnamed.CreatedOrdersListener;
import unnamed.CreatedOrdersViewModel;
import unnamed.CurrentOrderViewModel;
import unnamed.DelegatingCallback;
import unnamed.DispatchWorkItem;
import unnamed.EdgeInsets;
import unnamed.EntranceFragment;
import unnamed.ExpandedTariffFragment;
import unnamed.ExposureTrackerView;
import unnamed.FlagObserver;
import unnamed.FunctionObserver;
import unnamed.LocationDependViewModel;
import unnamed.MainScreenHost;
import unnamed.MainViewModel;
import unnamed.MapAction;
import unnamed.MapHandler;
import unnamed.MapMarkerState;
import unnamed.MapViewHolder;
import unnamed.Order;
import unnamed.OrderState;
import unnamed.OrderViewPagerFragment;
import unnamed.OrderWishesMenuFragment;
import unnamed.OrdersListState;
import unnamed.PaymentMethodFragment;
import unnamed.PaymentViewModel;
import unnamed.PointsEditFragment;
import unnamed.PointsLayoutBinding;
import unnamed.ResourcesManager;
import unnamed.RouteMapController;
import unnamed.SecondaryFeaturesFragment;
import unnamed.CompletedOrderObserver;
import unnamed.PushedCodeObserver;
import unnamed.SecondaryFeaturesViewModel;
import unnamed.SelectedOrderState;
import unnamed.SendTextLambda;
import unnamed.SettingsService;
import unnamed.TariffChangedAdapter;
import unnamed.TooltipType;
import unnamed.TranslationHost;
import unnamed.TypeAddressBottomSheet;
import unnamed.UpdateCarClassesFunction;
import unnamed.YandexAlertDialogFragment;

/**
 * The main screen of an authorized client: the map with the route points over it, the main
 * controls, the created orders' sheet and the side menu. The authorized component
 * (inject(AuthorizedActivity)) hands it the factories of its view models and the services it
 * shares with its fragments; onCreate makes the view models and hangs the screen's observers and
 * listeners on them.
 */
public final class AuthorizedActivity extends TranslucentAppCompatActivity implements MainScreenHost, MapViewHolder {
    public static final int DEFAULT_FLAG = 0;
    /** The address search for the map's centre fills the first point (LocationDependViewModel's ADDRESS_FROM). */
    public static final int ADDRESS_FROM = -40;

    /** The current order's view model factory (CurrentOrderViewModel). */
    public ViewModelProvider.Factory mainVM;
    /** The map's view model factory (LocationDependViewModel: location, drivers, address under the map's centre). */
    public ViewModelProvider.Factory orderVM;
    /** The main view model's factory (MainViewModel: connection, settings, car classes). */
    public ViewModelProvider.Factory paymentVM;
    /** The created orders' view model factory (CreatedOrdersViewModel). */
    public ViewModelProvider.Factory secondaryFabsVm;
    /** The side menu screens' view model factory (SecondaryFeaturesViewModel). */
    public ViewModelProvider.Factory addressesVM;
    public ViewModelProvider.Factory currentOrderVM;
    public ResourcesManager resourcesManager;
    public PaymentViewModel paymentViewModel;
    /** The drivers near the map's centre. */
    public MapHandler showDriversInteractor;
    public ExposureTrackerView exposureTracker;
    public SettingsService interactor;

    /** Told of each move of the bottom sheet: its offset and whether it is expanded. */
    public Function2<Float, Boolean, Unit> sheetSlideCallback;

    public AuthorizedLayoutBinding binding;
    public PointsLayoutBinding pointsBinding;
    public AuthorizedToolbarBinding toolbarBinding;
    public AlertViews alertViews;

    public MainViewModel appInitializrViewModel;
    public CurrentOrderViewModel currentOrderViewModel;
    public CreatedOrdersViewModel createdOrdersViewModel;
    public LocationDependViewModel locationDependViewModel;
    public SecondaryFeaturesViewModel secondaryFeaturesViewModel;

    /** The map, driven by MapAction commands. */
    public BaseMapDelegate mapViewDelegate;
    /** Moves the map's camera with the route points (TranslationUpdater). */
    public final MapCameraOffsetCallback mapCameraCallback = new MapCameraOffsetCallback(this);
    /** The pin in the map's centre. */
    public MapMarkerState mapMarkerState;
    /** The layer over the whole screen that takes the touches while another firm logs in. */
    public View mapController;
    /** The first point's view (FirstPointViewImpl, shown with one point or none): it follows the created orders' state. */
    public CreatedOrdersListener nearestPointsView;
    /** The route card over the map (CurrentPointsViewImpl): its taps open the address sheet. */
    public AddressInputView addressInputView;
    /** The pending hiding of the "online" alert. */
    public DispatchWorkItem sheetHelper;
    /** Keeps the map's controls above the created orders' sheet. */
    public TranslationHost debounceTimer;
    public BottomSheetBehavior<FrameLayout> sheetBehavior;
    public AuthorizedSheetCallback sheetCallback;
    /** The created orders' sheet sizes last asked for by an order page: peek, expanded height, order state. */
    public Triple<Integer, Integer, Integer> lastSizes;
    public boolean exitDialogShown;
    public boolean mainControlsVisible = true;
    public List<CarClass> carClasses = new ArrayList<>();
    /** The strip of the firm's car classes over the main controls. */
    public CarClassesRecyclerView carClassesView;

    public final androidx.lifecycle.Observer<OrdersListState> activeOrderObserver = new ActiveOrdersObserver();
    public final androidx.lifecycle.Observer<SelectedOrderState> selectedOrderObserver = new SelectedOrderObserver();
    public final androidx.lifecycle.Observer<List<unnamed.Coords>> pointsObserver = new RoutePointsObserver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorized);
        binding = AuthorizedLayoutBinding.bind(findViewById(R.id.authorized_drawer_layout));
        pointsBinding = PointsLayoutBinding.bind(findViewById(R.id.points_root));
        toolbarBinding = AuthorizedToolbarBinding.bind(findViewById(R.id.authorized_toolbar_root));
        alertViews = new AlertViews(findViewById(R.id.authorized_alert_container), findViewById(R.id.authorized_alert_overlay));
        mapMarkerState = new MapMarkerState(findViewById(R.id.authorized_map_pin));
        View pointsCard = findViewById(R.id.points_current_points);
        FirstPointViewImpl firstPointView = findViewById(R.id.points_first_point);
        nearestPointsView = firstPointView;
        addressInputView = pointsCard instanceof AddressInputView ? (AddressInputView) pointsCard : null;
        binding.createdOrdersLayout.pagerIndicator.attachToPager(binding.createdOrdersLayout.viewPager);
        sheetBehavior = BottomSheetBehavior.from(binding.createdOrdersLayout.container);
        debounceTimer = new TranslationHost(() -> sheetBehavior.getPeekHeight());
        debounceTimer.animatedView = binding.linearLayout;
        sheetSlideCallback = (offset, expanded) -> {
            binding.dimView.setAlpha(offset);
            return Unit.INSTANCE;
        };
        // A sheet that dims the screen as it slides undims it as it goes, however it is closed
        // (back pops it without a last slide).
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(FragmentManager manager, Fragment fragment) {
                if (fragment instanceof OrderWishesMenuFragment || fragment instanceof PaymentMethodFragment
                        || fragment instanceof PointsEditFragment) {
                    binding.dimView.setAlpha(0f);
                }
            }
        }, false);

        currentOrderViewModel = new ViewModelProvider(this, mainVM).get(CurrentOrderViewModel.class);
        locationDependViewModel = new ViewModelProvider(this, orderVM).get(LocationDependViewModel.class);
        appInitializrViewModel = new ViewModelProvider(this, paymentVM).get(MainViewModel.class);
        createdOrdersViewModel = new ViewModelProvider(this, secondaryFabsVm).get(CreatedOrdersViewModel.class);
        secondaryFeaturesViewModel = new ViewModelProvider(this, addressesVM).get(SecondaryFeaturesViewModel.class);

        ScrollViewOptimizedGoogleMapView mapView = findViewById(R.id.authorized_map_view);
        mapView.onCreate(savedInstanceState);
        mapViewDelegate = new RouteMapController();
        mapViewDelegate.setMapHandler(showDriversInteractor);
        mapViewDelegate.bindMapView(new WeakReference<>(this));

        toolbarBinding.menuButton.setOnClickListener(new AuthorizedActivityClickListener(1, this));
        findViewById(R.id.authorized_options_button).setOnClickListener(new AuthorizedActivityClickListener(0, this));
        findViewById(R.id.authorized_location_button).setOnClickListener(new AuthorizedActivityClickListener(2, this));
        findViewById(R.id.authorized_payment_button).setOnClickListener(new AuthorizedActivityClickListener(4, this));
        findViewById(R.id.authorized_order_button).setOnClickListener(new AuthorizedActivityClickListener(5, this));
        findViewById(R.id.authorized_orders_button).setOnClickListener(new AuthorizedActivityClickListener(3, this));
        // With one point the destination is given here; from two on, the route card's second line changes it.
        findViewById(R.id.authorized_destination_button).setOnClickListener(v -> openPointSheet(1));
        MapTypeSelectorViewImpl mapTypeSelector = findViewById(R.id.authorized_map_types);
        secondaryFeaturesViewModel.getMapTypes().observe(this, mapTypeSelector::setMapTypes);
        mapTypeSelector.setOnSelectListener(type -> {
            secondaryFeaturesViewModel.selectMapType(type);
            mapTypeSelector.hide();
            return Unit.INSTANCE;
        });
        findViewById(R.id.authorized_map_type_button).setOnClickListener(v -> {
            if (mapTypeSelector.isVisible()) {
                mapTypeSelector.hide();
            } else {
                mapTypeSelector.show();
            }
        });
        PlusMinusViewImpl zoomView = findViewById(R.id.authorized_zoom);
        zoomView.setOnPlusClickListener(() -> {
            mapViewDelegate.post(new MapAction.ChangeZoom(MapAction.ZoomOperation.Add));
            return Unit.INSTANCE;
        });
        zoomView.setOnMinusClickListener(() -> {
            mapViewDelegate.post(new MapAction.ChangeZoom(MapAction.ZoomOperation.Substract));
            return Unit.INSTANCE;
        });
        carClassesView = findViewById(R.id.authorized_car_classes);
        carClassesView.setSelectListener(new TariffChangedAdapter(currentOrderViewModel));
        // A second tap on the chosen class opens its description.
        carClassesView.setSelectedItemClickListener(position -> {
            openExpandedTariff(position);
            return Unit.INSTANCE;
        });
        appInitializrViewModel.getCarClassesInteractor().tariffChanges().observe(this, carClassesView::setOrderInfo);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.authorized_side_menu, new SecondaryFeaturesFragment(), "SecondaryFeaturesFragment")
                    .commit();
        }

        appInitializrViewModel.connectionState.observe(this, new AuthorizedScreenObserver<>(0, this));
        appInitializrViewModel.carClasses.observe(this, new FunctionObserver(new UpdateCarClassesFunction(this)));
        createdOrdersViewModel.cancelLoading.observe(this, new AuthorizedScreenObserver<>(1, this));
        appInitializrViewModel.isRefreshing.observe(this, new AuthorizedScreenObserver<>(2, this));
        createdOrdersViewModel.statusLive.observe(this, new AuthorizedStateObserver<>(this));
        createdOrdersViewModel.completedOrderLive.observe(this, new CompletedOrderObserver(this));
        appInitializrViewModel.codeExecutionResult.observe(this, new PushedCodeObserver(this));
        currentOrderViewModel.getErrorStateLive().observe(this, new AuthorizedEventObserver<>(this));
        unnamed.OrderFormObservers.attach(this);
        secondaryFeaturesViewModel.getAuthorizationLoading().observe(this, new FlagObserver<>(1, this));
        secondaryFeaturesViewModel.getAuthorizationLoading().observe(this, new FlagObserver<>(2, this));
        secondaryFeaturesViewModel.authError.observe(this, new DelegatingCallback<>(1, this));
        unnamed.NewsScreenOpener.observe(this, secondaryFeaturesViewModel);
        secondaryFeaturesViewModel.getSelectedMapType().observe(this, type -> {
            mapViewDelegate.post(new MapAction.ChangeMapType(type));
            appInitializrViewModel.mapType.setValue(type);
        });
        appInitializrViewModel.mapType.observe(this, new AuthorizedActivityHolder(this));
        firstPointView.setPointClickListener(() -> {
            openFirstPointSheet();
            return Unit.INSTANCE;
        });
        if (addressInputView != null) {
            createdOrdersViewModel.statusLive.observe(this, addressInputView::setCreatedOrdersState);
            addressInputView.setFirstPointClickListener(() -> {
                openFirstPointSheet();
                return Unit.INSTANCE;
            });
            addressInputView.setSecondPointClickListener(() -> {
                openPointSheet(1);
                return Unit.INSTANCE;
            });
            addressInputView.setAddNewAddressClickListener(() -> {
                openPointsEditor();
                return Unit.INSTANCE;
            });
        }
        locationDependViewModel.getCenterRequest().observe(this, request -> {
            if (request != null) {
                mapViewDelegate.post(new MapAction.SetCenterOfMap(request.getFirst(), request.getSecond(), request.getSecond()));
            }
        });
        locationDependViewModel.getDriversData().observe(this, drivers -> {
            mapViewDelegate.post(new MapAction.ShowDriversIcons(drivers != null && !drivers.isEmpty(), drivers));
        });
        mapViewDelegate.getCameraPosition().observe(this, position -> {
            if (position != null) {
                locationDependViewModel.setCoords(position.getFirst(), position.getSecond());
                locationDependViewModel.startSearchAddressByCoords(ADDRESS_FROM, 0);
            }
        });
        currentOrderViewModel.getPointsStateLive().observe(this, state -> {
            if (state != null) {
                nearestPointsView.setPoints(state.getList());
                ResourcesManager.setVisibleOrGone(findViewById(R.id.authorized_destination_button), state.getList().size() == 1);
                if (addressInputView != null) {
                    addressInputView.setPoints(state.getList());
                }
            }
        });
        currentOrderViewModel.getOrderStateLive().observe(this, order -> {
            if (order != null && addressInputView != null) {
                String entrance = order.points.isEmpty() ? null : order.points.get(0).entrance;
                addressInputView.setEntrance(entrance == null ? "" : entrance);
                addressInputView.setDatePreOrder(order.datePreOrder);
            }
        });
        locationDependViewModel.getLocationDependLiveData().observe(this, state -> {
            firstPointView.setLocationSearchProgress(state.getMapRefreshing());
            if (addressInputView != null) {
                addressInputView.setLocationSearchProgress(state.getMapRefreshing());
            }
        });
        locationDependViewModel.nearestAddresses.observe(this, points -> {
            if (points != null) {
                nearestPointsView.setNearestPoints(points);
                if (addressInputView != null) {
                    addressInputView.setNearestPoints(points);
                }
            }
        });
    }

    /**
     * Back closes the open drawer first, then the screens over the map; on the bare main screen it
     * asks whether to leave the app.
     */
    @Override
    public void onBackPressed() {
        if (binding != null && binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The exit question is on the back stack too: back takes it away.
            exitDialogShown = false;
            super.onBackPressed();
            return;
        }
        exitDialogShown = true;
        YandexAlertDialogFragment dialog = new YandexAlertDialogFragment();
        dialog.title = getString(R.string.authorized_exit_question);
        dialog.yesText = getString(R.string.exit);
        dialog.noText = getString(R.string.cancel);
        dialog.dismissOnClick = true;
        dialog.onYesClick = data -> {
            finish();
            return Unit.INSTANCE;
        };
        dialog.onNoClick = data -> {
            exitDialogShown = false;
            return Unit.INSTANCE;
        };
        dialog.showAlert(getSupportFragmentManager(), R.id.general_view_fragment_container);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MapView) findViewById(R.id.authorized_map_view)).onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MapView) findViewById(R.id.authorized_map_view)).onResume();
    }

    @Override
    public void onPause() {
        ((MapView) findViewById(R.id.authorized_map_view)).onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        ((MapView) findViewById(R.id.authorized_map_view)).onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ((MapView) findViewById(R.id.authorized_map_view)).onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ((MapView) findViewById(R.id.authorized_map_view)).onLowMemory();
    }

    // ---- the view models, as the screens reach them

    public static CurrentOrderViewModel getCurrentOrderViewModel(AuthorizedActivity activity) {
        return activity.currentOrderViewModel;
    }

    /** The current order's view model under the name the map's view model knows it by. */
    public static CurrentOrderViewModel getAuthorizedViewModel(AuthorizedActivity activity) {
        return activity.currentOrderViewModel;
    }

    public static CreatedOrdersViewModel getCreatedOrdersViewModel(AuthorizedActivity activity) {
        return activity.createdOrdersViewModel;
    }

    public static MainViewModel getMainViewModel(AuthorizedActivity activity) {
        return activity.appInitializrViewModel;
    }

    public static SecondaryFeaturesViewModel getSecondaryFeaturesViewModel(AuthorizedActivity activity) {
        return activity.secondaryFeaturesViewModel;
    }

    public static LocationDependViewModel getLocationDependViewModel(AuthorizedActivity activity) {
        return activity.locationDependViewModel;
    }

    // ---- the map

    @Override
    public Map<TooltipType, WeakReference<View>> getViewMap() {
        return MapsKt.emptyMap();
    }

    @Override
    public WeakReference<MapView> getMapViewRef() {
        return new WeakReference<>((MapView) findViewById(R.id.authorized_map_view));
    }

    /** Asks for the location permission; once it is granted, the map goes to where the client is. */
    public DexterBuilder createLocationPermissionBuilder() {
        return Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        locationDependViewModel.updateLocation();
                        updateUserLocationButtonVisibility();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        updateUserLocationButtonVisibility();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                });
    }

    /** The "my location" button shows with the main controls, once the location may be read. */
    public void updateUserLocationButtonVisibility() {
        ResourcesManager.setVisibleOrGone(findViewById(R.id.authorized_location_button), mainControlsVisible
                && ResourcesManager.isPermissionGranted(this, unnamed.PermissionType.GpsLocation));
    }

    // ---- the created orders' sheet

    @Override
    public void setBottomSheetState(int state) {
        sheetBehavior.setState(state);
    }

    /** A state below 0 puts the sheet back to its peek. */
    public void setSheetState(int state) {
        sheetBehavior.setState(state < 0 ? BottomSheetBehavior.STATE_COLLAPSED : state);
    }

    /** Position 0 is the sheet at its peek, any other expanded. */
    public void setSheetPosition(int position, boolean skipCollapsed, boolean hideable) {
        sheetBehavior.setSkipCollapsed(skipCollapsed);
        sheetBehavior.setHideable(hideable);
        sheetBehavior.setState(position == 0 ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    /** setSheetPosition as its callers write it: the mask's bits take the defaults (false) for the two flags. */
    public static void setSheetPosition(AuthorizedActivity activity, int position, boolean skipCollapsed, boolean hideable, int mask) {
        activity.setSheetPosition(position, (mask & 2) == 0 && skipCollapsed, (mask & 4) == 0 && hideable);
    }

    @Override
    public void setSheetHeights(int peekHeight, int expandedHeight, OrderState state) {
        lastSizes = new Triple<>(peekHeight, expandedHeight, state.ordinal());
        animateSheetSize(lastSizes, false);
    }

    /** Gives the sheet a peek height and the height of its pages (first, second of sizes). */
    public void animateSheetSize(Triple<Integer, Integer, Integer> sizes, boolean animate) {
        sheetBehavior.setPeekHeight(sizes.getFirst(), animate);
        ViewGroup.LayoutParams params = binding.createdOrdersLayout.viewPager.getLayoutParams();
        params.height = sizes.getSecond();
        binding.createdOrdersLayout.viewPager.setLayoutParams(params);
    }

    /** The created orders' sheet follows an order: its pages and the layer over the map move with it. */
    public void followOrder(Order order) {
        if (sheetCallback != null) {
            sheetBehavior.removeBottomSheetCallback(sheetCallback);
        }
        sheetCallback = new AuthorizedSheetCallback(this, order);
        sheetBehavior.addBottomSheetCallback(sheetCallback);
    }

    // ---- the main controls

    /**
     * The buttons over the map of the created orders (back to their sheet): hidden on the bare map
     * (AuthorizedStateObserver), they take the place of the main controls.
     */
    public List<View> collectButtonViews() {
        List<View> views = new ArrayList<>();
        views.add(findViewById(R.id.authorized_orders_button));
        return views;
    }

    /**
     * The main controls show on the bare map and go with the created orders, whose buttons fade
     * in, sliding down into place, or fade out upwards.
     */
    public void setMainControlsVisible(boolean visible) {
        if (mainControlsVisible == visible) {
            return;
        }
        mainControlsVisible = visible;
        ResourcesManager.setVisibleOrGone(findViewById(R.id.authorized_controls), visible);
        for (View view : collectButtonViews()) {
            ResourcesManager.setVisibleOrGone(view, !visible);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(250L);
        animator.addUpdateListener(new AuthorizedActivityAnimationListener(this, !visible, ResourcesManager.dpToPx(24f)));
        animator.start();
        if (pointsBinding != null) {
            animatePoints(-pointsBinding.getRoot().getHeight(), !visible);
        }
    }

    /** The route points slide by offset (and the map's camera with them) as the animation runs. */
    public void animatePoints(Integer offset, boolean up) {
        ValueAnimator animator = up ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(250L);
        animator.addUpdateListener(new TranslationUpdater(offset, this));
        animator.start();
    }

    /** Puts the views back in line with the current order. */
    public void refreshViews() {
        updateCarClasses(carClasses);
        if (pointsBinding != null) {
            pointsBinding.pointsContainer.setAlpha(1f);
        }
    }

    /** Keeps the car classes the order may take; the strip shows them. */
    public void updateCarClasses(List<CarClass> list) {
        carClasses = list;
        if (carClassesView != null) {
            carClassesView.setCarClasses(list);
        }
    }

    /** The description of the car class at position, over the screen; its close button takes it away. */
    public void openExpandedTariff(int position) {
        ResourcesManager.setArgumentForFragment(this, ExpandedTariffFragment.Companion.carClassesModelKey(position), carClasses.get(position));
        ResourcesManager.setArgumentForFragment(this, ExpandedTariffFragment.Companion.getCLOSE_ACTION_KEY(), (Function0<Unit>) () -> {
            getSupportFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
        ExpandedTariffFragment fragment = new ExpandedTariffFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ExpandedTariffFragment.Companion.getPOSITION_TAG_KEY(), position);
        fragment.setArguments(arguments);
        ResourcesManager.openFragmentInContainer(fragment, getSupportFragmentManager(), "ExpandedTariffFragment");
    }

    /** The address sheet for the first point (where the car comes); the chosen point goes to AuthorizedActivityHandler. */
    public void openFirstPointSheet() {
        TypeAddressBottomSheet sheet = TypeAddressBottomSheet.Companion.newInstance(null, new AuthorizedActivityHandler(this),
                true, true, true, null, "", null, "", 0, getString(R.string.enter_address), null, false,
                16 | 32 | 64 | 256 | 1024 | 2048);
        ResourcesManager.openFragmentInContainer(sheet, getSupportFragmentManager(), "TypeAddressNewFragment");
    }

    /** The address sheet for a later point of the route; the chosen point takes that place in the order. */
    public void openPointSheet(int index) {
        TypeAddressBottomSheet sheet = TypeAddressBottomSheet.Companion.newInstance(null, new Function1<AddressPoint, Unit>() {
                    @Override
                    public Unit invoke(AddressPoint point) {
                        currentOrderViewModel.setRoutePoint(index, point, true);
                        return Unit.INSTANCE;
                    }
                },
                false, true, false, null, "", null, "", 0, getString(R.string.enter_address), null, false,
                16 | 32 | 64 | 256 | 1024 | 2048);
        ResourcesManager.openFragmentInContainer(sheet, getSupportFragmentManager(), "TypeAddressNewFragment");
    }

    /**
     * The points editor: the route's points after the first, reordered, removed or added to. It
     * leaves when fewer than two points follow the first, so till then the next point's address
     * sheet opens instead.
     */
    public void openPointsEditor() {
        int count = currentOrderViewModel.getPointsState().points.size();
        if (count < 3) {
            openPointSheet(count);
        } else if (!ResourcesManager.isFragmentExists(this, "PointsEditFragment")) {
            PointsEditFragment fragment = new PointsEditFragment();
            fragment.sliderChangeListener = sheetSlideCallback;
            fragment.showSheet(getSupportFragmentManager(), R.id.general_view_fragment_container, "PointsEditFragment");
        }
    }

    /** After the first point was chosen, the client may pick its entrance; it goes in the point's comment. */
    public static void onEntrySelected(AuthorizedActivity activity, AddressPoint point, int index) {
        if (index != 0) {
            return;
        }
        EntranceFragment fragment = EntranceFragment.newInstance(new SendTextLambda(activity), point);
        ResourcesManager.openFragmentInContainer(fragment, activity.getSupportFragmentManager(), "EntranceFragment");
    }

    // ---- the observers the activity keeps, so that they can be taken off again

    /** The created orders: the sheet shows once there are any, a page for each (OrderViewPagerFragment). */
    final class ActiveOrdersObserver implements androidx.lifecycle.Observer<OrdersListState> {
        @Override
        public void onChanged(OrdersListState state) {
            int count = state != null ? state.getOrders().size() : 0;
            ResourcesManager.setVisibleOrGone(binding.createdOrdersLayout.container, count > 0);
            ViewPager pager = binding.createdOrdersLayout.viewPager;
            CreatedOrdersPagerAdapter adapter = pager.getAdapter() instanceof CreatedOrdersPagerAdapter
                    ? (CreatedOrdersPagerAdapter) pager.getAdapter() : null;
            if (adapter == null) {
                adapter = new CreatedOrdersPagerAdapter();
                adapter.count = count;
                pager.setAdapter(adapter);
            } else {
                adapter.count = count;
                adapter.notifyDataSetChanged();
            }
            if (state != null && state.getSelectedIndex() >= 0 && state.getSelectedIndex() < count) {
                pager.setCurrentItem(state.getSelectedIndex(), false);
            }
        }
    }

    /** One page per created order; a page finds its order by its position ("psn"). */
    final class CreatedOrdersPagerAdapter extends FragmentStatePagerAdapter {
        int count;

        CreatedOrdersPagerAdapter() {
            super(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            OrderViewPagerFragment page = new OrderViewPagerFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("psn", position);
            page.setArguments(arguments);
            return page;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /** The selected order: the sheet follows it. */
    final class SelectedOrderObserver implements androidx.lifecycle.Observer<SelectedOrderState> {
        @Override
        public void onChanged(SelectedOrderState state) {
            if (state != null) {
                mapViewDelegate.updateOrder(state.getOrder());
                followOrder(state.getOrder());
            }
        }
    }

    /** The route points of the orders: the map keeps them in view. */
    final class RoutePointsObserver implements androidx.lifecycle.Observer<List<unnamed.Coords>> {
        @Override
        public void onChanged(List<unnamed.Coords> points) {
            if (points != null && !points.isEmpty()) {
                mapViewDelegate.post(new MapAction.SetMapPadding(new EdgeInsets(0, 0, sheetBehavior.getPeekHeight(), 0), false, true, null));
            }
        }
    }
}
