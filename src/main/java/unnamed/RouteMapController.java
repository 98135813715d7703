/*
 * Drives a map screen through MapAction commands. postEvent queues actions until the map is ready,
 * then hands each action type to code that adds or removes markers, draws route lines and changes
 * tiles, padding, zoom or camera. bindMapView passes a MapReadyHandler to the map view; that
 * handler fills googleMap, routePolyline, routeRenderer and the animation controller, sets
 * isMapReady and replays the queue. Camera state leaves through cameraPositionLiveData and
 * mapEventsLiveData, fed both here and by the camera listeners. TooltipAdapter and the info-window
 * listeners single out carMarkers.get(0) and destinationRingMarker.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class RouteMapController extends BaseMapDelegate {
    /**
     * The running padding animation, cancelled before any new padding is applied so two padding
     * animations don't overlap.
     */
    public Animator paddingAnimator;
    /**
     * Created in onMapReady and null before then; the camera-idle listener and the driver actions
     * check it.
     */
    public RouteRenderer routeRenderer;
    /**
     * Set by the first bindMapView call; later calls return early, so the map is requested at most
     * once per controller.
     */
    public boolean isBound;
    public WeakReference<MapViewHolder> mapViewHolderRef;
    /**
     * Null until onMapReady; the map calls in this class null-check it.
     */
    public GoogleMap googleMap;
    /**
     * False until onMapReady finishes setup; while it is false, postEvent only queues.
     */
    public boolean isMapReady;
    /**
     * Provider last chosen by ChangeMapType; drawRoute uses it to pick the connector color.
     */
    public MapProvider mapProvider;
    /**
     * Overlay added for tile-based providers and removed on the next map type change.
     */
    public TileOverlay tileOverlay;
    /**
     * The three halo markers drawn under the client icon, or null when none are shown.
     */
    public List<Marker> clientCircleMarkers;
    public Marker clientMarker;
    public Marker currentDriverMarker;
    public Marker destinationRingMarker;
    /**
     * Last applied padding in pixels. It is the start value for animated padding, and whether it
     * is set decides how fitBounds sizes its area.
     */
    public EdgeInsets lastMapPadding;
    /**
     * Main route line, created in onMapReady and reused; it is cleared by emptying its points.
     */
    public Polyline routePolyline;
    public TransitionAnimationController routeAnimationController;
    /**
     * Latest camera target and zoom, written by SetCenterOfMap and by the settled-camera observer.
     * SetMapPadding reads it to re-center.
     */
    public final MutableLiveData<Pair<Coords, Float>> cameraPositionLiveData = new MutableLiveData<>();
    /**
     * Actions posted before the map is ready, drained in order by onMapReady.
     */
    public final Queue<MapAction> pendingActions = new ArrayDeque<>();
    public final Bitmap carIcon = ResourcesManager.toBitmap(ResourcesManager.getDrawableCompat(ResourcesManager.getAppContext(), telsanix.global_sev.R.drawable.ic_car_icon_new));
    /**
     * Upper zoom bound. It starts at 17.2 and becomes 17.8 or 18.6 on ChangeMapType, and it is
     * also the fallback zoom when no camera position can be read.
     */
    public float maxZoom = 17.2F;
    /**
     * Reason of the last camera move start, in the map library's numbering. It starts at 3, the
     * developer-animation reason, for which onCameraMove doesn't report.
     */
    public int cameraMoveReason = 3;
    /**
     * Waypoint markers in creation order; entries are null when the map was missing. Entry 0 is
     * the marker that gets the time tooltip and the info-window click handling.
     */
    public final List<Marker> carMarkers = new ArrayList<>();
    /**
     * The two dashed connector lines from drawRoute, or an empty list.
     */
    public List<Polyline> routePolylines = CollectionsKt.emptyList();
    /**
     * Receives MoveStart from gesture starts and MoveEnd from the settled-camera observer.
     */
    public final SingleEvent<MapState> mapEventsLiveData = new SingleEvent<>();
    /**
     * Carries TRUE on camera move steps and FALSE on gesture starts; onMapReady subscribes to it
     * with a debounce.
     */
    public final PublishSubject<Boolean> cameraMoveSubject = PublishSubject.create();
    /**
     * Main-looper handler used to defer info-window re-shows.
     */
    public final Handler mainHandler;
    /**
     * Started when the client marker is shown and stopped when it is hidden.
     */
    public final CarRefreshScheduler delegate;

    /**
     * isMapReady is still false here, so the initial zoom range is only queued. pendingActions
     * already exists from its field initializer; mainHandler and delegate are assigned afterwards,
     * and queuing touches neither.
     */
    public RouteMapController() {
        postEvent(new MapAction.SetZoomRange(new Pair<>(1.0F, 17.2F)));
        mainHandler = new Handler(Looper.getMainLooper());
        delegate = new CarRefreshSchedulerImpl(this);
    }

    @Override
    public LiveData<Pair<Coords, Float>> getCameraPosition() {
        return cameraPositionLiveData;
    }

    @Override
    public LiveData<MapState> getUiState() {
        return mapEventsLiveData;
    }

    @Override
    public void postEvent(MapAction command) {
        // Actions that arrive before the map is ready are replayed once it is.
        if (!isMapReady) {
            pendingActions.offer(command);
            return;
        }
        // Shared locals: zoomOutLevel starts at the 1.0 floor used by ChangeZoom, and marker is
        // reused by the branches that add a single marker.
        boolean isChangeMapType = command instanceof MapAction.ChangeMapType;
        int primaryColor = telsanix.global_sev.R.color.colorPrimary;
        float zoomOutLevel = 1.0F;
        int mapType = 0;
        TileOverlay newTileOverlay = null;
        Marker marker = null;
        if (isChangeMapType) {
            MapProvider provider = ((MapAction.ChangeMapType) command).type;
            int ordinal = provider.ordinal();
            TileProvider tileProvider;
            // Provider ordinal 1 uses the default tile fetcher and ordinal 2 an OSM tile provider,
            // both with 512-pixel tiles. Other ordinals get no overlay.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    tileProvider = null;
                } else {
                    String osmTileBaseUrl = PrefsReader.instance.getString("osm_tile_server_new");
                    if (osmTileBaseUrl == null) {
                        // A missing server preference becomes an empty base URL rather than null.
                        osmTileBaseUrl = "";
                    }
                    tileProvider = new OsmTileProvider(osmTileBaseUrl, 512, 512);
                }
            } else {
                tileProvider = new DefaultTileFetcher(512, 512);
            }
            // Map type follows the library constants: ordinal 0 gives 1 (normal) and ordinal 3
            // gives 4 (hybrid). The tile providers keep 0 (none), so only the overlay tiles show.
            int typeOrdinal = provider.ordinal();
            if (typeOrdinal != 0) {
                if (typeOrdinal == 3) {
                    mapType = 4;
                }
            } else {
                mapType = 1;
            }
            // Max zoom is 18.6 for ordinals 0 and 3 and 17.8 for ordinals 1 and 2. Any other
            // ordinal throws NoWhenBranchMatchedException.
            int zoomOrdinal = provider.ordinal();
            float providerMaxZoom = 17.8F;
            if (zoomOrdinal != 0) {
                if (zoomOrdinal != 1 && zoomOrdinal != 2) {
                    if (zoomOrdinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    providerMaxZoom = 18.6F;
                }
            } else {
                providerMaxZoom = 18.6F;
            }
            maxZoom = providerMaxZoom;
            // The map is ready, so this nested post applies at once; for example, ordinal 0 sets
            // the range from 1 to 18.6.
            postEvent(new MapAction.SetZoomRange(new Pair<>(1.0F, maxZoom)));
            // The previous overlay is removed on every type change, including a switch to a type
            // without tiles.
            TileOverlay oldOverlay = tileOverlay;
            if (oldOverlay != null) {
                oldOverlay.remove();
            }
            GoogleMap map = googleMap;
            if (map != null) {
                map.setMapType(mapType);
            }
            // Hybrid imagery gets the primary color and other providers the route color. The
            // connectors and the main route are both recolored.
            int routeColor = ResourcesManager.getColorCompat(ResourcesManager.getAppContext(),
                    provider != MapProvider.GOOGLE_HYBRID ? telsanix.global_sev.R.color.colorMapRoute : primaryColor);
            for (Polyline polyline : routePolylines) {
                if (polyline != null) {
                    polyline.setColor(routeColor);
                }
            }
            Polyline route = routePolyline;
            if (route != null) {
                route.setColor(routeColor);
            }
            // The field is replaced only when the new provider has tiles; with a null map it
            // becomes null.
            if (tileProvider != null) {
                GoogleMap map2 = googleMap;
                if (map2 != null) {
                    TileOverlayOptions options = new TileOverlayOptions();
                    options.tileProvider(tileProvider);
                    newTileOverlay = map2.addTileOverlay(options);
                }
                tileOverlay = newTileOverlay;
            }
            mapProvider = provider;
        } else if (command instanceof MapAction.SetZoomRange) {
            // The pair is (min, max); each bound is applied separately, and both are skipped
            // without a map.
            Pair range = ((MapAction.SetZoomRange) command).minMaxRange;
            GoogleMap map = googleMap;
            if (map != null) {
                float minZoomPreference = ((Number) range.getFirst()).floatValue();
                map.setMinZoomPreference(minZoomPreference);
            }
            GoogleMap map2 = googleMap;
            if (map2 != null) {
                float maxZoomPreference = ((Number) range.getSecond()).floatValue();
                map2.setMaxZoomPreference(maxZoomPreference);
            }
        } else if (command instanceof MapAction.ClientMarker) {
            MapAction.ClientMarker clientMarkerAction = (MapAction.ClientMarker) command;
            boolean show = clientMarkerAction.show;
            Coords position = clientMarkerAction.coordinates;
            // The old client marker and halos are removed first, so repeating the action doesn't
            // stack markers.
            Marker oldClientMarker = clientMarker;
            if (oldClientMarker != null) {
                oldClientMarker.remove();
            }
            List<Marker> oldCircles = clientCircleMarkers;
            if (oldCircles != null) {
                for (Marker circle : oldCircles) {
                    if (circle != null) {
                        circle.remove();
                    }
                }
            }
            clientCircleMarkers = null;
            // Hiding stops the delegate. Showing with null coordinates only clears the markers and
            // leaves the delegate running.
            if (!show) {
                delegate.stop();
            }
            if (show && position != null) {
                // Three identical centered halo markers share the client position; an entry is
                // null when the map is missing.
                Marker[] circles = new Marker[3];
                GoogleMap map1 = googleMap;
                Marker circle1;
                if (map1 != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.draggable(false);
                    options.anchor(0.5F, 0.5F);
                    options.position(ResourcesManager.toGoogleLatLng(position));
                    circle1 = map1.addMarker(options);
                } else {
                    circle1 = null;
                }
                if (circle1 != null) {
                    ResourcesManager.setStartDrawable(circle1, telsanix.global_sev.R.drawable.almost_white_circle);
                }
                circles[0] = circle1;
                GoogleMap map2 = googleMap;
                Marker circle2;
                if (map2 != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.draggable(false);
                    options.anchor(0.5F, 0.5F);
                    options.position(ResourcesManager.toGoogleLatLng(position));
                    circle2 = map2.addMarker(options);
                } else {
                    circle2 = null;
                }
                if (circle2 != null) {
                    ResourcesManager.setStartDrawable(circle2, telsanix.global_sev.R.drawable.almost_white_circle);
                }
                circles[1] = circle2;
                GoogleMap map3 = googleMap;
                Marker circle3;
                if (map3 != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.draggable(false);
                    options.anchor(0.5F, 0.5F);
                    options.position(ResourcesManager.toGoogleLatLng(position));
                    circle3 = map3.addMarker(options);
                } else {
                    circle3 = null;
                }
                if (circle3 != null) {
                    ResourcesManager.setStartDrawable(circle3, telsanix.global_sev.R.drawable.almost_white_circle);
                }
                circles[2] = circle3;
                clientCircleMarkers = CollectionsKt.listOf(circles);
                GoogleMap map4 = googleMap;
                Marker clientIconMarker;
                if (map4 != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.draggable(false);
                    options.anchor(0.5F, 0.5F);
                    options.position(ResourcesManager.toGoogleLatLng(position));
                    clientIconMarker = map4.addMarker(options);
                } else {
                    clientIconMarker = null;
                }
                // The client icon is a 32 dp tinted body drawable with a primary-color outline and
                // 8 dp padding, rendered to a bitmap.
                int iconSize = ResourcesManager.dpToPx(32);
                Integer tint = telsanix.global_sev.R.color.colorMapSearchCarClientMarker;
                DrawableSpec.Insets size = new DrawableSpec.Insets(iconSize, iconSize);
                DrawableSpec.ResourceSpec icon = new DrawableSpec.ResourceSpec(telsanix.global_sev.R.drawable.ic_human_body, tint, size, 0, 8);
                DrawableSpec.OutlineShapeSpec outline = new DrawableSpec.OutlineShapeSpec(telsanix.global_sev.R.color.colorPrimary, null, 2);
                int padding = ResourcesManager.dpToPx(8);
                DrawableSpec spec = new DrawableSpec.LayeredSpec(icon, outline, padding);
                if (clientIconMarker != null) {
                    clientIconMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ResourcesManager.toBitmap(spec.toDrawable())));
                }
                clientMarker = clientIconMarker;
                // Starts the delegate only when it isn't already running, so repeated show actions
                // don't restart it.
                if (!delegate.isRunning()) {
                    delegate.start();
                }
            }
        } else if (command instanceof MapAction.FirstPointMarker) {
            MapAction.FirstPointMarker driverMarkerAction = (MapAction.FirstPointMarker) command;
            boolean show = driverMarkerAction.show;
            Coords position = driverMarkerAction.coordinates;
            // The previous marker is removed whether or not a new one is shown.
            Marker oldDriverMarker = currentDriverMarker;
            if (oldDriverMarker != null) {
                oldDriverMarker.remove();
            }
            if (show && position != null) {
                GoogleMap map = googleMap;
                if (map != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.draggable(false);
                    options.position(ResourcesManager.toGoogleLatLng(position));
                    marker = map.addMarker(options);
                }
                if (marker != null) {
                    ResourcesManager.setStartDrawable(marker, telsanix.global_sev.R.drawable.red_marker_for_route);
                }
                currentDriverMarker = marker;
            }
        } else if (command instanceof MapAction.ShowClientCurrentLocation) {
            // Turns the map's own my-location layer on or off.
            boolean show = ((MapAction.ShowClientCurrentLocation) command).show;
            GoogleMap map = googleMap;
            if (map != null) {
                map.setMyLocationEnabled(show);
            }
        } else if (command instanceof MapAction.SetMapPadding) {
            MapAction.SetMapPadding paddingAction = (MapAction.SetMapPadding) command;
            EdgeInsets insets = paddingAction.insets;
            boolean inDp = paddingAction.dp;
            boolean adaptToCenter = paddingAction.adaptToCenter;
            AnimatedConfig animated = paddingAction.animated;
            // Insets given in dp are converted edge by edge before anything else, so the padding
            // stored and applied is in pixels.
            if (inDp) {
                int top = ResourcesManager.dpToPx(insets.top);
                int start = ResourcesManager.dpToPx(insets.start);
                int bottom = ResourcesManager.dpToPx(insets.bottom);
                int end = ResourcesManager.dpToPx(insets.end);
                insets = new EdgeInsets(top, start, bottom, end);
            }
            EdgeInsets previous = lastMapPadding;
            // Animating needs both a config and a previous padding, so the very first padding is
            // always applied instantly.
            if (animated != null && previous != null) {
                Animator runningAnimator = paddingAnimator;
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                }
                // The evaluator interpolates from the previous insets to the new ones. The update
                // and end listeners receive the config and the re-center flag.
                ValueAnimator animator = ValueAnimator.ofObject(InsetsTypeEvaluator.INSTANCE, previous, insets);
                animator.setDuration(animated.durationMillis);
                // Interpolation ordinal 0 is linear and ordinal 1 accelerate-decelerate; other
                // ordinals keep the animator's default.
                int interpolation = animated.type.ordinal();
                if (interpolation != 0) {
                    if (interpolation == 1) {
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                } else {
                    animator.setInterpolator(new LinearInterpolator());
                }
                animator.addUpdateListener(new MapInsetsUpdater(this, animated, adaptToCenter));
                animator.addListener(new VisibilityAnimatorListener(this, animated, adaptToCenter));
                paddingAnimator = animator;
                animator.start();
            } else {
                Animator runningAnimator = paddingAnimator;
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                }
                GoogleMap map = googleMap;
                if (map != null) {
                    // setPadding takes left, top, right and bottom, so start maps to left and end
                    // to right.
                    int left = insets.start;
                    int top = insets.top;
                    int right = insets.end;
                    int bottom = insets.bottom;
                    map.setPadding(left, top, right, bottom);
                }
                // Re-centering needs a known camera target. Without adaptToCenter the padding is
                // recorded and the method returns.
                Pair center = cameraPositionLiveData.getValue();
                if (center != null) {
                    if (!adaptToCenter) {
                        lastMapPadding = insets;
                        return;
                    }
                    Coords target = (Coords) center.getFirst();
                    // Re-centers on the last reported target through postEvent, so the camera is
                    // placed again under the new padding.
                    postEvent(new MapAction.SetCenterOfMap(target, true, false));
                }
            }
            lastMapPadding = insets;
        } else if (command instanceof MapAction.ShowDriversIcons) {
            MapAction.ShowDriversIcons drawRoute = (MapAction.ShowDriversIcons) command;
            boolean draw = drawRoute.show;
            List<DriverInfo> routePath = drawRoute.data;
            // Non-null data replaces the drivers shown. Null data with show false clears them, and
            // null data with show true leaves them as they are.
            if (routePath != null) {
                RouteRenderer renderer = routeRenderer;
                if (renderer != null) {
                    renderer.updateDrivers(routePath);
                }
            } else if (!draw) {
                RouteRenderer renderer = routeRenderer;
                if (renderer != null) {
                    renderer.updateDrivers(CollectionsKt.emptyList());
                }
            }
        } else if (command instanceof MapAction.SetUserInteractionEnabled) {
            // All gestures follow the flag, then rotate and tilt are forced off again, so enabling
            // gestures doesn't bring those two back.
            GoogleMap map = googleMap;
            if (map != null) {
                UiSettings uiSettings = map.getUiSettings();
                if (uiSettings != null) {
                    boolean enabled = ((MapAction.SetUserInteractionEnabled) command).enabled;
                    uiSettings.setAllGesturesEnabled(enabled);
                }
            }
            GoogleMap map2 = googleMap;
            if (map2 != null) {
                UiSettings uiSettings = map2.getUiSettings();
                if (uiSettings != null) {
                    uiSettings.setRotateGesturesEnabled(false);
                }
            }
            GoogleMap map3 = googleMap;
            if (map3 != null) {
                UiSettings uiSettings = map3.getUiSettings();
                if (uiSettings != null) {
                    uiSettings.setTiltGesturesEnabled(false);
                }
            }
        } else if (command instanceof MapAction.DrawRoute) {
            // The old route and its markers are cleared first, so DrawRoute with draw false just
            // clears.
            clearRoute();
            MapAction.DrawRoute showRoute = (MapAction.DrawRoute) command;
            if (!showRoute.draw) {
                return;
            }
            List<Coords> route = showRoute.routePath;
            // Both the path and the point list must be present for anything to be drawn.
            if (route != null) {
                List<Coords> markers = showRoute.pointsCoords;
                if (markers != null) {
                    drawRoute(route, markers, showRoute.configuration, false);
                }
            }
        } else if (command instanceof MapAction.SetCenterOfMap) {
            String.valueOf(command);
            MapAction.SetCenterOfMap centerAction = (MapAction.SetCenterOfMap) command;
            Coords center = centerAction.inCoords;
            boolean animated = centerAction.animated;
            float zoom;
            // withZoom forces zoom 16. Otherwise the current zoom is kept, or maxZoom is used when
            // it can't be read.
            if (centerAction.withZoom) {
                zoom = 16.0F;
            } else {
                GoogleMap map = googleMap;
                if (map != null) {
                    CameraPosition position = map.getCameraPosition();
                    if (position != null) {
                        zoom = position.zoom;
                    } else {
                        zoom = maxZoom;
                    }
                } else {
                    zoom = maxZoom;
                }
            }
            LatLng latLng = ResourcesManager.toGoogleLatLng(center);
            CameraUpdate cameraUpdate;
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
            // The live data gets the requested target before the camera moves, so observers see it
            // even when the map is null.
            cameraPositionLiveData.setValue(new Pair<>(center, zoom));
            if (animated) {
                GoogleMap map = googleMap;
                if (map != null) {
                    map.animateCamera(cameraUpdate, 300, null);
                }
            } else {
                GoogleMap map = googleMap;
                if (map != null) {
                    map.moveCamera(cameraUpdate);
                }
            }
        } else if (command instanceof MapAction.CurrentDriverMarker) {
            RouteRenderer renderer = routeRenderer;
            if (renderer != null) {
                MapAction.CurrentDriverMarker carMarker = (MapAction.CurrentDriverMarker) command;
                renderer.updateCarPosition(carMarker.show, carMarker.coordinates, carMarker.degrees, carMarker.animated);
            }
        } else if (command instanceof MapAction.ChangeZoom) {
            MapAction.ZoomOperation operation = ((MapAction.ChangeZoom) command).type;
            // Records reason 3 before animating; onCameraMove doesn't report moves under that
            // reason.
            cameraMoveReason = 3;
            GoogleMap map = googleMap;
            CameraPosition position;
            float currentZoom;
            if (map != null && (position = map.getCameraPosition()) != null) {
                currentZoom = position.zoom;
            } else {
                currentZoom = maxZoom;
            }
            int ordinal = operation.ordinal();
            // Ordinal 0 zooms in and ordinal 1 zooms out, by 0.3 over 150 ms. Zooming in is capped
            // at maxZoom, so 17.0 gives 17.2 when maxZoom is 17.2. Zooming out floors at 1.0, so
            // 1.2 gives 1.0. Other ordinals do nothing.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    float zoomedOut = currentZoom - 0.3F;
                    if (!(zoomedOut < 1.0F)) {
                        zoomOutLevel = zoomedOut;
                    }
                    GoogleMap map2 = googleMap;
                    if (map2 != null) {
                        map2.animateCamera(CameraUpdateFactory.zoomTo(zoomOutLevel), 150, null);
                    }
                }
            } else {
                float zoomedIn = currentZoom + 0.3F;
                float limit = maxZoom;
                if (zoomedIn > limit) {
                    zoomedIn = limit;
                }
                GoogleMap map2 = googleMap;
                if (map2 != null) {
                    map2.animateCamera(CameraUpdateFactory.zoomTo(zoomedIn), 150, null);
                }
            }
        } else if (command instanceof MapAction.Bounds) {
            MapAction.Bounds boundsAction = (MapAction.Bounds) command;
            List<Coords> points = boundsAction.bounds;
            EdgeInsets insets = boundsAction.insets;
            // Any exception from fitBounds is passed to ErrorReporter instead of propagating to
            // the caller.
            try {
                fitBounds(points, insets);
            } catch (Exception e) {
                ErrorReporter.Holder.impl.report(e);
            }
        } else if (command instanceof MapAction.Empty) {
            // Calling showInfoWindow on a window that is already open renders it again, using the
            // tooltip view's current state.
            if (!carMarkers.isEmpty()) {
                Marker first = carMarkers.get(0);
                if (first != null) {
                    boolean infoWindowShown;
                    infoWindowShown = first.isInfoWindowShown();
                    if (infoWindowShown) {
                        first.showInfoWindow();
                    }
                }
            }
        } else if (command instanceof MapAction.RouteMarkers) {
            MapAction.RouteMarkers routeMarkers = (MapAction.RouteMarkers) command;
            // Existing waypoint markers are cleared first, because updateWaypointMarkers appends
            // to the list.
            clearCarMarkers();
            updateWaypointMarkers(routeMarkers.points, routeMarkers.pattern, routeMarkers.showDriverTimeArriveView);
        } else if (command instanceof MapAction.DriverTarget) {
            MapAction.DriverTarget driverTarget = (MapAction.DriverTarget) command;
            boolean show = driverTarget.show;
            Coords position = driverTarget.coords;
            // The ring replaces any previous one and opens its info window at once; TooltipAdapter
            // fills that window with the driver-target view.
            Marker oldRing = destinationRingMarker;
            if (oldRing != null) {
                oldRing.remove();
            }
            if (show && position != null) {
                GoogleMap map = googleMap;
                if (map != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.draggable(false);
                    options.anchor(0.5F, 0.5F);
                    options.position(ResourcesManager.toGoogleLatLng(position));
                    marker = map.addMarker(options);
                }
                if (marker != null) {
                    ResourcesManager.setStartDrawable(marker, telsanix.global_sev.R.drawable.red_ring);
                }
                destinationRingMarker = marker;
                if (marker != null) {
                    marker.showInfoWindow();
                }
            }
        } else if (command instanceof MapAction.DrawLine) {
            // A plain line has no markers and passes true, so the drawing animation gets its
            // second pass.
            clearRoute();
            List<Coords> line = ((MapAction.DrawLine) command).line;
            if (line != null) {
                drawRoute(line, CollectionsKt.emptyList(), null, true);
            }
        }
    }

    @Override
    public void bindMapView(WeakReference<MapViewHolder> provider) {
        // Only the first call counts. If the holder's map view is already gone, the controller is
        // marked bound without the map being requested.
        if (isBound) {
            return;
        }
        isBound = true;
        mapViewHolderRef = provider;
        MapViewHolder holder = provider.get();
        WeakReference<MapView> reference;
        MapView view;
        if (holder != null && (reference = holder.getMapViewRef()) != null) {
            view = reference.get();
        } else {
            view = null;
        }
        if (view != null) {
            MapReadyHandler callback = new MapReadyHandler(this, view);
            // Hands the callback over now if the map view delegate exists, otherwise queues it.
            view.getMapAsync(callback);
        }
    }

    /**
     * Animates the camera to enclose all points and ignores empty lists. Latitudes use a plain min
     * and max, while longitudes go through the antimeridian-aware widening below.
     */
    public final void fitBounds(List<Coords> list, EdgeInsets insets) {
        if (list.isEmpty()) {
            return;
        }
        double south = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        // NaN in west marks that no longitude has been seen yet.
        double west = Double.NaN;
        Iterator<Coords> iterator = list.iterator();
        double east = Double.NaN;
        // Widens the longitude span the shorter way around the antimeridian.
        while (iterator.hasNext()) {
            LatLng point = ResourcesManager.toGoogleLatLng(iterator.next());
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double longitude = point.longitude;
            // The first point sets west and then falls through to set east as well, which gives a
            // zero-width span.
            if (Double.isNaN(west)) {
                west = longitude;
            } else {
                boolean contains = west <= east
                        ? west <= longitude && longitude <= east
                        : west <= longitude || longitude <= east;
                if (contains) {
                    continue;
                }
                // Example: with a span of 170 to 170 and a new point at -170, growing westward
                // would cost 340 degrees and growing eastward 20. So east becomes -170, and the
                // span crosses the antimeridian.
                if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                    west = longitude;
                    continue;
                }
            }
            east = longitude;
        }
        CameraUpdate cameraUpdate;
        // Once a padding has been applied, the bounds must fit the screen size minus the
        // horizontal and vertical insets in dp. For example, if 32 dp converts to 96 pixels, a
        // 1080-pixel-wide screen leaves 984. Without a padding, the bottom inset alone becomes a
        // uniform padding around the bounds.
        if (lastMapPadding != null) {
            Resources resources = ResourcesManager.getAppContext().getResources();
            int width = resources.getDisplayMetrics().widthPixels - ResourcesManager.dpToPx(insets.start + insets.end);
            Resources resources1 = ResourcesManager.getAppContext().getResources();
            int height = resources1.getDisplayMetrics().heightPixels - ResourcesManager.dpToPx(insets.top + insets.bottom);
            Preconditions.checkState(!Double.isNaN(west), "no included points");
            LatLngBounds bounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, 0);
        } else {
            int padding = ResourcesManager.dpToPx(insets.bottom);
            Preconditions.checkState(!Double.isNaN(west), "no included points");
            LatLngBounds bounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        }
        GoogleMap map = googleMap;
        if (map != null) {
            map.animateCamera(cameraUpdate);
        }
    }

    /**
     * Removes the waypoint markers from the map and empties the list; null entries are skipped.
     */
    public final void clearCarMarkers() {
        for (Marker marker : carMarkers) {
            if (marker != null) {
                marker.remove();
            }
        }
        carMarkers.clear();
    }

    /**
     * The connectors are removed and their list reset. The main route polyline is only emptied,
     * because onMapReady creates it once and it is reused.
     */
    public final void clearRoute() {
        for (Polyline polyline : routePolylines) {
            if (polyline != null) {
                polyline.remove();
            }
        }
        routePolylines = CollectionsKt.emptyList();
        TransitionAnimationController animationController = routeAnimationController;
        if (animationController != null) {
            animationController.cancelAnimations();
        }
        Polyline route = routePolyline;
        if (route != null) {
            route.setPoints(CollectionsKt.emptyList());
        }
        clearCarMarkers();
    }

    /**
     * Converts the path and the marker points to map coordinates and shows the path on the main
     * polyline, animated when it is short enough. It then places waypoint markers and adds dashed
     * connectors from the outer markers to the path ends.
     */
    public final void drawRoute(List<Coords> route, List<Coords> markers, MapAction.DrawRouteConfiguration configuration, boolean animateSecondPass) {
        ArrayList<LatLng> routePoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(route, 10));
        Iterator<Coords> iterator = route.iterator();
        while (iterator.hasNext()) {
            routePoints.add(ResourcesManager.toGoogleLatLng(iterator.next()));
        }
        ArrayList<LatLng> markerPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(markers, 10));
        Iterator<Coords> iterator1 = markers.iterator();
        while (iterator1.hasNext()) {
            markerPoints.add(ResourcesManager.toGoogleLatLng(iterator1.next()));
        }
        TransitionAnimationController animationController = routeAnimationController;
        if (animationController != null) {
            animationController.cancelAnimations();
            long size = routePoints.size();
            long duration = 2500;
            // Animation is used when the path has fewer points than there are frames in 2500 ms
            // and the animator scale is the default; with a 10 ms frame delay that means fewer
            // than 250 points. Otherwise all points are set at once.
            if (size < duration / ValueAnimator.getFrameDelay() && animationController.isDefaultAnimatorScale()
                    && animationController.isDefaultAnimatorScale()) {
                if (!routePoints.isEmpty()) {
                    animationController.cancelAnimations();
                    // Animates an index from 0 to the last point over 2500 ms; the update listener
                    // receives the point list.
                    ValueAnimator animator = ValueAnimator.ofInt(0, CollectionsKt.getLastIndex(routePoints));
                    animationController.initialAnimation = animator;
                    if (animator != null) {
                        animator.setDuration(duration);
                    }
                    ValueAnimator initialAnimation = animationController.initialAnimation;
                    if (initialAnimation != null) {
                        initialAnimation.addUpdateListener(new ListItemAddListener(animationController, routePoints));
                    }
                    // The second pass runs after the first inside an AnimatorSet, and the set is
                    // stored on the animation controller.
                    if (animateSecondPass) {
                        ValueAnimator animator1 = ValueAnimator.ofInt(0, CollectionsKt.getLastIndex(routePoints));
                        animationController.secondAnimation = animator1;
                        if (animator1 != null) {
                            animator1.setDuration(duration);
                        }
                        ValueAnimator secondAnimation = animationController.secondAnimation;
                        if (secondAnimation != null) {
                            secondAnimation.addUpdateListener(new SecondaryAnimationUpdater(animationController));
                        }
                        AnimatorSet set = new AnimatorSet();
                        set.playSequentially(CollectionsKt.listOf(new ValueAnimator[]{animationController.initialAnimation, animationController.secondAnimation}));
                        set.addListener(new AnimationSequenceListener(animationController));
                        set.start();
                        animationController.animatorSet = set;
                    } else {
                        ValueAnimator initial = animationController.initialAnimation;
                        if (initial != null) {
                            initial.start();
                        }
                    }
                }
            } else {
                animationController.cancelAnimations();
                Polyline host = animationController.host;
                if (host != null) {
                    host.setPoints(routePoints);
                }
            }
        }
        // Markers are placed only with a configuration; DrawLine passes none, along with an empty
        // list.
        if (!markers.isEmpty() && configuration != null) {
            updateWaypointMarkers(markers, configuration.markersShowPattern, configuration.showDriverTimeArriveView);
        }
        // Connectors need at least one route point and one marker. The first marker joins the
        // route start and the last marker joins the route end.
        if (!routePoints.isEmpty() && !markers.isEmpty()) {
            // Dashed lines joining the first and last markers to the route ends.
            Iterable<LatLng> startConnector = CollectionsKt.listOf(new LatLng[]{markerPoints.get(0), routePoints.get(0)});
            Iterable<LatLng> endConnector = CollectionsKt.listOf(new LatLng[]{markerPoints.get(CollectionsKt.getLastIndex(markerPoints)), routePoints.get(CollectionsKt.getLastIndex(routePoints))});
            GoogleMap map = googleMap;
            Polyline startLine;
            if (map != null) {
                PolylineOptions options = new PolylineOptions();
                options.pattern(CollectionsKt.listOf(new PatternItem[]{new Dash(12.0F), new Gap(10.0F)}));
                for (LatLng point : startConnector) {
                    options.add(point);
                }
                options.color(telsanix.global_sev.R.color.colorDarkBackground);
                // A z-index of 1000 keeps the connectors under the main route at 2000.
                options.zIndex(1000.0F);
                options.width(9.0F);
                startLine = map.addPolyline(options);
            } else {
                startLine = null;
            }
            GoogleMap map2 = googleMap;
            Polyline endLine;
            if (map2 != null) {
                PolylineOptions options = new PolylineOptions();
                options.pattern(CollectionsKt.listOf(new PatternItem[]{new Dash(12.0F), new Gap(10.0F)}));
                for (LatLng point : endConnector) {
                    options.add(point);
                }
                options.color(telsanix.global_sev.R.color.colorDarkBackground);
                options.zIndex(1000.0F);
                options.width(9.0F);
                endLine = map2.addPolyline(options);
            } else {
                endLine = null;
            }
            // Null entries are kept when the map is missing, and later loops skip them.
            routePolylines = CollectionsKt.listOf(new Polyline[]{startLine, endLine});
            // Uses the same provider-based color rule as ChangeMapType.
            int routeColor = ResourcesManager.getColorCompat(ResourcesManager.getAppContext(),
                    mapProvider == MapProvider.GOOGLE_HYBRID ? telsanix.global_sev.R.color.colorPrimary
                    : telsanix.global_sev.R.color.colorMapRoute);
            for (Polyline polyline : routePolylines) {
                if (polyline != null) {
                    polyline.setColor(routeColor);
                }
            }
        }
    }

    /**
     * Appends one marker per point to carMarkers, chosen by position and pattern: pattern[0] sets
     * a red marker at the first point, pattern[2] a blue one at the last, and pattern[1] black
     * ones elsewhere. Lists with fewer than two points are cleared instead. Callers clear
     * carMarkers first, because this method only appends.
     */
    public final void updateWaypointMarkers(List<Coords> list, List<Boolean> pattern, boolean showDriverTimeArriveView) {
        if (list.size() < 2) {
            clearCarMarkers();
            return;
        }
        int size = list.size();
        // Example: 3 points with pattern [true, false, true] put markers on points 0 and 2 only,
        // so two entries are added.
        for (int i = 0; i < size; i++) {
            Marker marker = null;
            // A first point whose flag is false falls through to the middle rule and may get a
            // black marker, and the last point works the same way. The pattern must hold at least
            // three entries.
            if (i == 0 && pattern.get(0).booleanValue()) {
                GoogleMap map = googleMap;
                if (map != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.position(ResourcesManager.toGoogleLatLng(list.get(i)));
                    options.draggable(false);
                    options.title("Point");
                    options.zIndex(100.0F);
                    marker = map.addMarker(options);
                }
                carMarkers.add(marker);
                if (marker != null) {
                    ResourcesManager.setStartDrawable(marker, telsanix.global_sev.R.drawable.red_marker_for_route);
                }
            } else if (i == CollectionsKt.getLastIndex(list) && pattern.get(2).booleanValue()) {
                GoogleMap map = googleMap;
                if (map != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.position(ResourcesManager.toGoogleLatLng(list.get(i)));
                    options.draggable(false);
                    options.title("Point");
                    options.zIndex(100.0F);
                    marker = map.addMarker(options);
                }
                carMarkers.add(marker);
                if (marker != null) {
                    ResourcesManager.setStartDrawable(marker, telsanix.global_sev.R.drawable.blue_marker_for_route);
                }
            } else if (pattern.get(1).booleanValue()) {
                GoogleMap map = googleMap;
                if (map != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.position(ResourcesManager.toGoogleLatLng(list.get(i)));
                    options.draggable(false);
                    options.title("Point");
                    options.zIndex(100.0F);
                    marker = map.addMarker(options);
                }
                carMarkers.add(marker);
                if (marker != null) {
                    ResourcesManager.setStartDrawable(marker, telsanix.global_sev.R.drawable.black_marker_for_route);
                }
            }
        }
        // When callers cleared the list first, entry 0 is the first point's marker. It becomes a
        // small ring, centered on its point, with its info window open.
        if (list.size() >= 2 && showDriverTimeArriveView && pattern.get(0).booleanValue()) {
            Marker first = carMarkers.get(0);
            if (first != null) {
                ResourcesManager.setStartDrawable(first, telsanix.global_sev.R.drawable.red_ring_small);
            }
            Marker first1 = carMarkers.get(0);
            if (first1 != null) {
                first1.showInfoWindow();
            }
            Marker first2 = carMarkers.get(0);
            if (first2 != null) {
                first2.setAnchor(0.5F, 0.5F);
            }
        }
    }

    /**
     * Supplies info-window views: the driver-target view for the destination ring, the time
     * tooltip for the first waypoint marker and a blank View for every other marker. Because
     * getInfoWindow never returns null, the map uses its view for the whole window and does not
     * call getInfoContents.
     */
    public final class TooltipAdapter implements GoogleMap.InfoWindowAdapter {
        public final View markerTimeTooltip;
        public final View driverTargetTooltip;

        public TooltipAdapter(View markerTimeTooltip, View driverTargetTooltip) {
            this.markerTimeTooltip = markerTimeTooltip;
            this.driverTargetTooltip = driverTargetTooltip;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return Objects.equals(RouteMapController.this.destinationRingMarker, marker) ? driverTargetTooltip
                    : !RouteMapController.this.carMarkers.isEmpty() && Objects.equals(marker, RouteMapController.this.carMarkers.get(0))
                    ? markerTimeTooltip : new View(markerTimeTooltip.getContext());
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return Objects.equals(RouteMapController.this.destinationRingMarker, marker) ? driverTargetTooltip
                    : !RouteMapController.this.carMarkers.isEmpty() && Objects.equals(marker, RouteMapController.this.carMarkers.get(0))
                    ? markerTimeTooltip : new View(markerTimeTooltip.getContext());
        }
    }
}
