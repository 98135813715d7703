// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps 17.0.0): the map of a
// MapView. It draws nothing; it keeps its markers, polylines, tile overlays, map type, settings and
// camera in memory. Camera updates change the camera and call the camera listeners in the order the
// real map does (move started, move, idle); a drag on the MapView pans the camera as a gesture.
package com.google.android.gms.maps;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the camera reacts here: markers, polylines and tile overlays are merely collected, and the
 * real map's getProjection(), snapshot() and zoom level getters are absent, so code that needs
 * them cannot run against this stub.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    /** The zoom levels the map itself supports; zoom preferences only narrow them. */
    private static final float MIN_ZOOM_LEVEL = 2.0F;
    /**
     * Fixed limits here, whereas the real map's maximum zoom depends on the place shown and the
     * map type.
     */
    private static final float MAX_ZOOM_LEVEL = 21.0F;
    /** Duration of animateCamera(update), which takes none. */
    private static final int DEFAULT_ANIMATION_MS = 300;

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0d, 0.0d), MIN_ZOOM_LEVEL, 0.0F, 0.0F);
    private int mapType = MAP_TYPE_NORMAL;
    private float minZoomPreference = MIN_ZOOM_LEVEL;
    private float maxZoomPreference = MAX_ZOOM_LEVEL;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * These flags and the style are only stored, and nothing here reads them back; unlike the real
     * map, there are no getters such as isMyLocationEnabled() or isTrafficEnabled().
     */
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private boolean trafficEnabled;
    private MapStyleOptions mapStyle;
    /**
     * The adapter and the marker and info window listeners are stored but never called, since
     * touches here only pan and never hit a marker or info window, whereas the real map calls them
     * on taps.
     */
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;
    private ValueAnimator cameraAnimator;
    private CancelableCallback cameraAnimatorCallback;
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragging;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * The overlay's tile provider is never asked for tiles, unlike on the real map.
     */
    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    /**
     * The stand-in draws no map, so the style is only kept, and taken as applied.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.mapStyle = style;
        return true;
    }

    /** As the real map: enabling needs a location permission, or SecurityException is thrown. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = view.getContext();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        this.myLocationEnabled = enabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        this.buildingsEnabled = enabled;
    }

    /**
     * Always true here, while the real map returns false when indoor maps cannot be enabled.
     */
    public boolean setIndoorEnabled(boolean enabled) {
        this.indoorEnabled = enabled;
        return true;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    /** A minimum above the maximum raises the maximum too. The camera is brought inside at once. */
    public void setMinZoomPreference(float minZoomPreference) {
        this.minZoomPreference = minZoomPreference;
        if (maxZoomPreference < minZoomPreference) {
            maxZoomPreference = minZoomPreference;
        }
        camera = withinZoomLimits(camera);
    }

    /** A maximum below the minimum lowers the minimum too. The camera is brought inside at once. */
    public void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoomPreference = maxZoomPreference;
        if (minZoomPreference > maxZoomPreference) {
            minZoomPreference = maxZoomPreference;
        }
        camera = withinZoomLimits(camera);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        this.onCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    /**
     * Moves the camera at once (a running animation is cancelled first). The listeners then hear,
     * on the main looper: move started (REASON_DEVELOPER_ANIMATION), move, idle.
     */
    public void moveCamera(CameraUpdate update) {
        cancelCameraAnimation();
        camera = withinZoomLimits(update.apply(camera, this));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveStartedListener != null) {
                    onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                }
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    /**
     * Animates the camera over durationMs on the main looper: move started
     * (REASON_DEVELOPER_ANIMATION), a move on each frame, then idle and callback.onFinish(). A
     * camera change before the end stops it where it is and calls callback.onCancel().
     */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("durationMs must be positive");
        }
        cancelCameraAnimation();
        final CameraPosition from = camera;
        final CameraPosition to = withinZoomLimits(update.apply(from, this));
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (cameraAnimator != animator) {
                    return;
                }
                camera = between(from, to, animation.getAnimatedFraction());
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation has already been let go by cancelCameraAnimation.
                if (cameraAnimator != animator) {
                    return;
                }
                cameraAnimator = null;
                cameraAnimatorCallback = null;
                camera = to;
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        cameraAnimator = animator;
        cameraAnimatorCallback = callback;
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        animator.start();
    }

    private void cancelCameraAnimation() {
        ValueAnimator animator = cameraAnimator;
        CancelableCallback callback = cameraAnimatorCallback;
        cameraAnimator = null;
        cameraAnimatorCallback = null;
        if (animator != null) {
            animator.cancel();
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    private CameraPosition withinZoomLimits(CameraPosition position) {
        float min = Math.max(minZoomPreference, MIN_ZOOM_LEVEL);
        float max = Math.min(maxZoomPreference, MAX_ZOOM_LEVEL);
        float zoom = Math.max(min, Math.min(max, position.zoom));
        if (zoom == position.zoom) {
            return position;
        }
        return new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    }

    /** The camera at fraction of the way from one to the other, the short way round the world. */
    private static CameraPosition between(CameraPosition from, CameraPosition to, float fraction) {
        double fromX = CameraUpdate.x(from.target.longitude);
        double deltaX = CameraUpdate.x(to.target.longitude) - fromX;
        if (deltaX > 0.5d) {
            deltaX -= 1.0d;
        } else if (deltaX < -0.5d) {
            deltaX += 1.0d;
        }
        double fromY = CameraUpdate.y(from.target.latitude);
        double y = fromY + (CameraUpdate.y(to.target.latitude) - fromY) * fraction;
        LatLng target = new LatLng(CameraUpdate.latitude(y), CameraUpdate.longitude(fromX + deltaX * fraction));
        return new CameraPosition(target,
                from.zoom + (to.zoom - from.zoom) * fraction,
                from.tilt + (to.tilt - from.tilt) * fraction,
                from.bearing + (to.bearing - from.bearing) * fraction);
    }

    /**
     * Touches on the MapView: with scroll gestures enabled, a drag pans the camera with the finger.
     * The listeners hear move started (REASON_GESTURE) on the first move, a move on each move,
     * and idle when the finger is lifted.
     */
    boolean onTouchEvent(MotionEvent event) {
        // Only one-finger panning is handled: pinch and double-tap zoom, rotation, tilt and
        // flings, which the real map turns into camera moves, do nothing here, and every event is
        // consumed.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelCameraAnimation();
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                float dy = event.getY() - lastTouchY;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                if (!uiSettings.scrollGesturesEnabled || (dx == 0.0F && dy == 0.0F)) {
                    break;
                }
                if (!dragging) {
                    dragging = true;
                    if (onCameraMoveStartedListener != null) {
                        onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                    }
                }
                double worldDp = CameraUpdate.WORLD_DP_AT_ZOOM_0 * Math.pow(2.0d, camera.zoom);
                double x = CameraUpdate.x(camera.target.longitude) - dx / density() / worldDp;
                double y = CameraUpdate.y(camera.target.latitude) - dy / density() / worldDp;
                LatLng target = new LatLng(CameraUpdate.latitude(y), CameraUpdate.longitude(x));
                camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (onCameraIdleListener != null) {
                        onCameraIdleListener.onCameraIdle();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }

    /** The part of the view the camera works in: the view less the map padding. */
    int visibleWidth() {
        return view.getWidth() - paddingLeft - paddingRight;
    }

    int visibleHeight() {
        return view.getHeight() - paddingTop - paddingBottom;
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
