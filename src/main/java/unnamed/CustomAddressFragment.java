/*
 * Screen for entering a custom address on a map. onViewCreated injects dependencies, obtains the
 * fragment-scoped ClientCustomAddressViewModel, binds the RouteMapController to this fragment, and
 * wires the click handlers and LiveData observers; each lifecycle callback is forwarded to the
 * embedded map view. Views are looked up through a per-view cache that onDestroyView empties.
 * readAddressForm collects the text fields, the current form type and a point into a
 * CustomAddressForm. access$showEntranceDialog opens an EntranceFragment whose choice returns
 * through EntranceSelectedListener.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.calrarex.viewsset.chupachups.ChupaChupsView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import telsanix.all.universal_maps.internal.ScrollViewOptimizedGoogleMapView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.collections.MapsKt;

public final class CustomAddressFragment extends BaseTranslucentFragment implements MapViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public ViewModelProvider.Factory viewModelFactory;
    public ClientCustomAddressViewModel viewModel;
    /**
     * Map controller for this screen. It holds this fragment only through the weak reference given
     * in onViewCreated, and it supplies the camera-position and UI-state LiveData observed there.
     */
    public final BaseMapDelegate eventBus = new RouteMapController();
    public boolean isFirstLaunch;
    /**
     * Form type copied into every form readAddressForm builds; it starts as Address.
     */
    public ClientCustomAddressViewModel.CustomAddressForm.FormType addressType = ClientCustomAddressViewModel.CustomAddressForm.FormType.Address;
    /**
     * Null at start; while it is null, readAddressForm uses the persisted map centre instead.
     */
    public Coords selectedPoint;
    /**
     * Lazily created cache from view id to view, used by _$_findCachedViewById and emptied when
     * the view is destroyed.
     */
    public HashMap _$_findViewCache;

    public CustomAddressFragment() {
        super(telsanix.global_sev.R.layout.fragment_custom_address);
    }

    /**
     * Static accessor to the view model field; it is null until onViewCreated has assigned it.
     */
    public static final ClientCustomAddressViewModel access$getViewModel$p(CustomAddressFragment fragment) {
        return fragment.viewModel;
    }

    /** The view model, as the screen's click and map handlers read it. */
    public static ClientCustomAddressViewModel obtainViewModel(CustomAddressFragment fragment) {
        return fragment.viewModel;
    }

    /** A view of this screen by id (through the cache). */
    public View findViewCached(int id) {
        return _$_findCachedViewById(id);
    }

    public static final void access$showEntranceDialog(CustomAddressFragment fragment, ClientCustomAddressViewModel.CustomAddressForm formData) {
        // The keyboard is hidden only while the fragment has an activity; the dialog below uses
        // requireActivity, which throws IllegalStateException when the fragment is detached.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ResourcesManager.hideKeyboard(activity);
        }
        EntranceSelectedListener entranceConsumer = new EntranceSelectedListener(fragment);
        String city = formData.city;
        String address = formData.getAddressLine();
        String entrance = formData.entrance;
        AddressPoint.AddressType status = AddressPoint.AddressType.NotApproved;
        Double latitude = formData.coords.getLatitude();
        Double longitude = formData.coords.getLongitude();
        // The point carries the form's city, address line, entrance and coordinates with status
        // NotApproved; the dialog reads it from its arguments under the key FirstPoint.
        AddressPoint point = new AddressPoint(city, address, "", latitude, longitude, null, null, status, null, null, entrance, 864);
        EntranceFragment entranceFragment = new EntranceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("FirstPoint", point);
        entranceFragment.setArguments(bundle);
        entranceFragment.entranceConsumer = entranceConsumer;
        FragmentActivity requiredActivity = fragment.requireActivity();
        FragmentManager fragmentManager = requiredActivity.getSupportFragmentManager();
        ResourcesManager.showDialog(entranceFragment, fragmentManager, "EntranceFragment");
    }

    @Override
    public void onStatusBarHeightChanged(int height) {
        LinearLayout root = (LinearLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.custom_address_root);
        ResourcesManager.setMarginBottom(root, height);
    }

    /**
     * Returns the cached view when there is one; on a miss it searches the current root view and
     * caches the result. With no root view (before the view exists or after it is destroyed) it
     * returns null and caches nothing. A stored null result reads back as null, so the next call
     * searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * City and comment tolerate a missing layout or edit text, but String.valueOf on a null
     * Editable then yields the four-character text "null" rather than an empty string.
     */
    public final ClientCustomAddressViewModel.CustomAddressForm readAddressForm() {
        TextInputLayout cityLayout = (TextInputLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_city);
        Editable emptyText = null;
        EditText cityEditText;
        Editable cityText;
        if (cityLayout != null && (cityEditText = cityLayout.getEditText()) != null) {
            cityText = cityEditText.getText();
        } else {
            cityText = null;
        }
        String city = String.valueOf(cityText);
        ClientCustomAddressViewModel.CustomAddressForm.FormType type = this.addressType;
        TextInputLayout commentLayout = (TextInputLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_comment_for_driver);
        EditText commentEditText;
        Editable commentText;
        if (commentLayout != null && (commentEditText = commentLayout.getEditText()) != null) {
            commentText = commentEditText.getText();
        } else {
            commentText = null;
        }
        String comment = String.valueOf(commentText);
        Coords point = this.selectedPoint;
        // With no selected point, the persisted map centre is converted to Coords and used in its
        // place.
        Coords coords = point == null ? ResourcesManager.toCoords(Persistence.INSTANCE.getCenterOfMap()) : point;
        TextInputLayout houseLayout = (TextInputLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_house);
        EditText houseEditText = houseLayout.getEditText();
        String house = String.valueOf(houseEditText != null ? houseEditText.getText() : null);
        TextInputLayout streetLayout = (TextInputLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_street);
        EditText streetEditText = streetLayout.getEditText();
        String street = String.valueOf(streetEditText != null ? streetEditText.getText() : null);
        TextInputLayout organizationLayout = (TextInputLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_organization);
        EditText organizationEditText = organizationLayout.getEditText();
        String organization = String.valueOf(organizationEditText != null ? organizationEditText.getText() : null);
        TextInputLayout organizationAddressLayout = (TextInputLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_organization_address);
        EditText organizationAddressEditText = organizationAddressLayout.getEditText();
        String organizationAddress = String.valueOf(organizationAddressEditText != null ? organizationAddressEditText.getText() : null);
        TextInputLayout entranceLayout = (TextInputLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_entrance);
        EditText entranceEditText = entranceLayout.getEditText();
        String entrance = String.valueOf(entranceEditText != null ? entranceEditText.getText() : emptyText);
        // Argument order matters: type, coords, city, street, house, organization, organization
        // address, entrance, comment.
        return new ClientCustomAddressViewModel.CustomAddressForm(type, coords, city, street, house, organization, organizationAddress, entrance, comment);
    }

    @Override
    public Map<TooltipType, WeakReference<View>> getViewMap() {
        // This screen has no tooltip targets, so the map is empty.
        return MapsKt.emptyMap();
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the map view is destroyed, so views of the destroyed
        // hierarchy are not handed out once a new view is created.
        super.onDestroyView();
        ((ScrollViewOptimizedGoogleMapView) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_map_view)).onDestroy();
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The null check covers a low-memory call that arrives while the fragment has no view,
        // when the lookup returns null.
        ScrollViewOptimizedGoogleMapView mapView = (ScrollViewOptimizedGoogleMapView) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_map_view);
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        // A MapView must receive its host's lifecycle events. onStart, onResume, onPause, onStop,
        // onDestroy and onLowMemory are each passed on here, and onCreate is passed on in
        // onViewCreated.
        super.onPause();
        ((ScrollViewOptimizedGoogleMapView) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_map_view)).onPause();
    }

    @Override
    public WeakReference<MapView> getMapViewRef() {
        // A new weak reference is made on each call, so its holders do not keep the map view
        // alive; it wraps null when no view exists.
        return new WeakReference<>((ScrollViewOptimizedGoogleMapView) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_map_view));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ScrollViewOptimizedGoogleMapView) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_map_view)).onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((ScrollViewOptimizedGoogleMapView) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_map_view)).onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ScrollViewOptimizedGoogleMapView) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_map_view)).onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ScrollViewOptimizedGoogleMapView) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_map_view)).onCreate(savedInstanceState);
        // Injection must come first because it fills viewModelFactory, which the provider below
        // needs.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
        ViewModelProvider.Factory factory = this.viewModelFactory;
        ViewModelStore store = this.getViewModelStore();
        // The key matches the one ViewModelProvider.get(Class) builds, so any plain get of this
        // class on the same store returns the same instance.
        String canonicalName = ClientCustomAddressViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ClientCustomAddressViewModel> modelClass = ClientCustomAddressViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // The model is scoped to the fragment's ViewModelStore, so it outlives view recreation and
        // is reused on the next onViewCreated.
        ViewModel model = new ViewModelProvider(store, factory).get(key, ClientCustomAddressViewModel.class);
        this.viewModel = (ClientCustomAddressViewModel) model;
        // The controller is bound before the map-type event is posted; the type comes from the
        // view model's current selection.
        this.eventBus.bindMapView(new WeakReference<>(this));
        MapProvider mapType = this.viewModel.getSelectedMapType().getCurrentOrder();
        this.eventBus.postEvent(new MapAction.ChangeMapType(mapType));
        ((Toolbar) this._$_findCachedViewById(telsanix.global_sev.R.id.custom_address_toolbar)).setNavigationOnClickListener(new ClickHandler(0, this));
        ((ImageView) this._$_findCachedViewById(telsanix.global_sev.R.id.zoom_buttons_add)).setOnClickListener(new ClickHandler(1, this));
        ((ImageView) this._$_findCachedViewById(telsanix.global_sev.R.id.zoom_buttons_substract)).setOnClickListener(new ClickHandler(2, this));
        TextInputLayout cityLayout = (TextInputLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_city);
        // The city field, and below it the entrance field, are made read-only so neither can be
        // typed into.
        if (cityLayout != null) {
            EditText cityEditText = cityLayout.getEditText();
            if (cityEditText != null) {
                ResourcesManager.setReadOnly(cityEditText, true);
            }
        }

        TextInputLayout entranceLayout = (TextInputLayout) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_entrance);
        EditText entranceEditText = entranceLayout.getEditText();
        if (entranceEditText != null) {
            ResourcesManager.setReadOnly(entranceEditText, true);
        }

        ((MaterialButton) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_change_type)).setOnClickListener(new ClickHandler(3, this));
        ((MaterialButton) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_save)).setOnClickListener(new ClickHandler(4, this));
        FrameLayout chupaChups = (ChupaChupsView) this._$_findCachedViewById(telsanix.global_sev.R.id.client_address_chupa_chups);
        // The layout listener receives this fragment and runs on each global layout pass of the
        // ChupaChupsView.
        chupaChups.getViewTreeObserver().addOnGlobalLayoutListener(new ChupaChupsLayoutListener(this));
        // All observers use the view lifecycle owner, so they stop with the view and do not pile
        // up when the view is recreated.
        this.eventBus.getCameraPosition().observe(this.getViewLifecycleOwner(), new CameraPositionObserver<>(this));
        LiveData uiState = this.eventBus.getUiState();
        LifecycleOwner uiStateOwner = this.getViewLifecycleOwner();
        MapMotionEventHandler uiStateHandler = new MapMotionEventHandler(this);
        // Each handler receives this fragment and, except the camera one, is wrapped in
        // FunctionObserver. They are registered in order: camera position, map UI state, view
        // model events, form data, favourites flag.
        uiState.observe(uiStateOwner, new FunctionObserver(uiStateHandler));
        LiveData events = this.viewModel.eventsLiveData;
        LifecycleOwner eventsOwner = this.getViewLifecycleOwner();
        EventsHandler eventsHandler = new EventsHandler(this);
        events.observe(eventsOwner, new FunctionObserver(eventsHandler));
        LiveData form = this.viewModel.formLiveData;
        LifecycleOwner formOwner = this.getViewLifecycleOwner();
        CustomAddressFormHandler formHandler = new CustomAddressFormHandler(this);
        form.observe(formOwner, new FunctionObserver(formHandler));
        LiveData hasFavorites = this.viewModel.hasFavorites;
        LifecycleOwner favoritesOwner = this.getViewLifecycleOwner();
        FavoritesHandler favoritesHandler = new FavoritesHandler(this);
        hasFavorites.observe(favoritesOwner, new FunctionObserver(favoritesHandler));
    }

    /**
     * Empties the view cache, the same step onDestroyView performs at its end.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /** No views are cached here (onDestroyView of the base calls it). */
    @Override
    public void loadData() {
    }
}
