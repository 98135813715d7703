/*
 * Completes map setup once the map object arrives. It builds the car marker renderer and turns off
 * most built-in controls. It then applies the raw-resource style, creates the main route polyline
 * and its animation controller, and installs the tooltip adapter and the marker and camera
 * listeners. Everything it writes lives on the shared RouteMapController, and each listener it
 * creates keeps this handler to reach that controller later. The last step marks the map ready and
 * replays queued actions, so those actions see every piece built before it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import telsanix.global_sev.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MapReadyHandler implements OnMapReadyCallback {
    /**
     * Controller shared with every listener created here; they read its map, markers and subjects
     * through this field.
     */
    public final RouteMapController controller;
    /**
     * Its context supplies the route polyline color and the driver-target tooltip view.
     */
    public final MapView mapView;

    public MapReadyHandler(RouteMapController controller, MapView mapView) {
        this.controller = controller;
        this.mapView = mapView;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        RouteMapController routeMapController = this.controller;
        // The renderer gets only a weak reference, so it does not keep the map object alive.
        WeakReference<GoogleMap> mapRef = new WeakReference<>(googleMap);
        Bitmap carIcon = this.controller.carIcon;
        // Throws NullPointerException if the car bitmap could not be produced, before any map
        // state is touched.
        Objects.requireNonNull(carIcon);
        routeMapController.routeRenderer = new CarMarkerRenderer(mapRef, carIcon);
        // Every later block reads the map back from this field and null-checks it.
        this.controller.googleMap = googleMap;
        // Resulting state: zoom gestures and 3D buildings on; zoom controls, compass, location
        // button, indoor picker, tilt, rotate and toolbar off. Scroll gestures are left as they
        // are.
        UiSettings uiSettings = googleMap.getUiSettings();
        if (uiSettings != null) {
            try {
                // Each setting goes through MapUiSettings, and a RemoteException from the map
                // service is rethrown unchecked as RuntimeRemoteException.
                MapUiSettings.setZoomControlsEnabled(uiSettings, false);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        GoogleMap googleMap2 = this.controller.googleMap;
        if (googleMap2 != null) {
            UiSettings uiSettings2 = googleMap2.getUiSettings();
            if (uiSettings2 != null) {
                try {
                    MapUiSettings.setCompassEnabled(uiSettings2, false);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        GoogleMap googleMap3 = this.controller.googleMap;
        if (googleMap3 != null) {
            UiSettings uiSettings3 = googleMap3.getUiSettings();
            if (uiSettings3 != null) {
                try {
                    MapUiSettings.setMyLocationButtonEnabled(uiSettings3, false);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        GoogleMap googleMap4 = this.controller.googleMap;
        if (googleMap4 != null) {
            try {
                MapUiSettings.setBuildingsEnabled(googleMap4, true);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        GoogleMap googleMap5 = this.controller.googleMap;
        if (googleMap5 != null) {
            UiSettings uiSettings4 = googleMap5.getUiSettings();
            if (uiSettings4 != null) {
                try {
                    MapUiSettings.setIndoorLevelPickerEnabled(uiSettings4, false);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        GoogleMap googleMap6 = this.controller.googleMap;
        if (googleMap6 != null) {
            UiSettings uiSettings5 = googleMap6.getUiSettings();
            if (uiSettings5 != null) {
                try {
                    MapUiSettings.setZoomGesturesEnabled(uiSettings5, true);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        // SetUserInteractionEnabled turns tilt and rotate off again after toggling all gestures,
        // so these two stay off after that action.
        GoogleMap googleMap7 = this.controller.googleMap;
        if (googleMap7 != null) {
            UiSettings uiSettings6 = googleMap7.getUiSettings();
            if (uiSettings6 != null) {
                try {
                    MapUiSettings.setTiltGesturesEnabled(uiSettings6, false);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        GoogleMap googleMap8 = this.controller.googleMap;
        if (googleMap8 != null) {
            UiSettings uiSettings7 = googleMap8.getUiSettings();
            if (uiSettings7 != null) {
                try {
                    MapUiSettings.setRotateGesturesEnabled(uiSettings7, false);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        GoogleMap googleMap9 = this.controller.googleMap;
        if (googleMap9 != null) {
            UiSettings uiSettings8 = googleMap9.getUiSettings();
            if (uiSettings8 != null) {
                try {
                    MapUiSettings.setMapToolbarEnabled(uiSettings8, false);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        GoogleMap googleMap10 = this.controller.googleMap;
        if (googleMap10 != null) {
            // Reads the map style JSON from the raw resource.
            Context context = ResourcesManager.getAppContext();
            InputStream inputStream = context.getResources().openRawResource(R.raw.map_style);
            MapStyleOptions mapStyle;
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Copies the stream in 1024-byte chunks until read returns -1. For example, a
                // 2500-byte file takes reads of 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                try {
                    while (true) {
                        int read = inputStream.read(buffer, 0, 1024);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                } catch (Throwable e) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                    throw e;
                }
                // The success path closes the same two streams before decoding the collected
                // bytes.
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
                byte[] bytes = outputStream.toByteArray();
                // The bytes are decoded as UTF-8 and passed to MapStyleOptions as JSON text.
                String json = new String(bytes, "UTF-8");
                mapStyle = new MapStyleOptions(json);
            } catch (IOException e) {
                String message = String.valueOf(e);
                int capacity = message.length() + 37;
                String text = new StringBuilder(capacity).append("Failed to read resource ").append(R.raw.map_style).append(": ")
                        .append(message).toString();
                throw new Resources.NotFoundException(text);
            }
            googleMap10.setMapStyle(mapStyle);
        }
        RouteMapController routeMapController2 = this.controller;
        GoogleMap googleMap11 = routeMapController2.googleMap;
        WeakReference<View> tooltipRef = null;
        Polyline polyline;
        if (googleMap11 != null) {
            // The main route polyline is created once here at z-index 2000, so it draws above the
            // dashed connectors at 1000. clearRoute later empties its points rather than removing
            // it.
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color(this.mapView.getContext().getResources().getColor(R.color.colorDarkBackground));
            polylineOptions.zIndex(2000.0F);
            polylineOptions.width(11.0F);
            polyline = googleMap11.addPolyline(polylineOptions);
        } else {
            polyline = null;
        }
        // Stays null when the map is missing, in which case the animation controller receives a
        // null host.
        routeMapController2.routePolyline = polyline;
        RouteMapController routeMapController3 = this.controller;
        Polyline routePolyline = routeMapController3.routePolyline;
        // drawRoute later animates or sets the points of this polyline through this controller.
        routeMapController3.routeAnimationController = new TransitionAnimationController(routePolyline);
        // The MarkerWithTime view comes from the bound holder's view map. If any weak link is
        // already cleared, no tooltip adapter is installed.
        WeakReference<MapViewHolder> holderRef = routeMapController3.mapViewHolderRef;
        if (holderRef != null) {
            MapViewHolder mapViewHolder = holderRef.get();
            if (mapViewHolder != null) {
                Map<TooltipType, WeakReference<View>> viewMap = mapViewHolder.getViewMap();
                if (viewMap != null) {
                    tooltipRef = viewMap.get(TooltipType.MarkerWithTime);
                }
            }
        }
        if (tooltipRef != null) {
            View markerTimeTooltip = tooltipRef.get();
            if (markerTimeTooltip != null) {
                RouteMapController routeMapController4 = this.controller;
                GoogleMap googleMap12 = routeMapController4.googleMap;
                if (googleMap12 != null) {
                    Context context = this.mapView.getContext();
                    DriverTargetTooltipView driverTargetTooltip = new DriverTargetTooltipView(context);
                    // The adapter is an inner instance of the controller, so it decides per marker
                    // from the controller's current carMarkers and destinationRingMarker.
                    RouteMapController.TooltipAdapter tooltipAdapter = routeMapController4.new TooltipAdapter(markerTimeTooltip, driverTargetTooltip);
                    googleMap12.setInfoWindowAdapter(tooltipAdapter);
                }
            }
        }
        GoogleMap googleMap13 = this.controller.googleMap;
        if (googleMap13 != null) {
            // The click listener is stateless, so one shared instance is used.
            MarkerClickConsumer markerClickConsumer = MarkerClickConsumer.INSTANCE;
            googleMap13.setOnMarkerClickListener(markerClickConsumer);
        }
        GoogleMap googleMap14 = this.controller.googleMap;
        if (googleMap14 != null) {
            // Taps on the info window of the first waypoint marker or of the destination ring
            // schedule a re-show through the controller's main handler.
            MarkerSelectListener markerSelectListener = new MarkerSelectListener(this);
            googleMap14.setOnInfoWindowClickListener(markerSelectListener);
        }
        // These three camera callbacks work together: move-started records the reason, move pushes
        // TRUE into the subject, and idle passes the zoom to the renderer.
        GoogleMap googleMap15 = this.controller.googleMap;
        if (googleMap15 != null) {
            CameraIdleListener cameraIdleListener = new CameraIdleListener(this);
            googleMap15.setOnCameraIdleListener(cameraIdleListener);
        }
        GoogleMap googleMap16 = this.controller.googleMap;
        if (googleMap16 != null) {
            CameraMoveReasonListener cameraMoveReasonListener = new CameraMoveReasonListener(this);
            googleMap16.setOnCameraMoveStartedListener(cameraMoveReasonListener);
        }
        GoogleMap googleMap17 = this.controller.googleMap;
        if (googleMap17 != null) {
            CameraMoveStartedListener cameraMoveStartedListener = new CameraMoveStartedListener(this);
            googleMap17.setOnCameraMoveListener(cameraMoveStartedListener);
        }
        // Reports the camera position once movement has been quiet for 550 ms.
        this.controller.cameraMoveSubject.debounce(550L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new CameraSettledObserver<>(this));
        // isMapReady must be set before draining, because postEvent re-queues every action while
        // the flag is false; draining first would loop forever.
        RouteMapController routeMapController5 = this.controller;
        routeMapController5.isMapReady = true;
        // Actions replay in arrival order; the constructor's SetZoomRange from 1 to 17.2 is
        // applied here. An action that posts another, such as ChangeMapType posting SetZoomRange,
        // runs the nested one at once.
        while (routeMapController5.pendingActions.size() > 0) {
            MapAction action = routeMapController5.pendingActions.poll();
            if (action != null) {
                routeMapController5.postEvent(action);
            }
        }
    }
}
