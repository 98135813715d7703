/*
 * Static wrappers that pass each flag on to the Maps SDK's UiSettings or, for buildings, to the
 * GoogleMap itself. Each one declares RemoteException, so the caller must catch it or pass it on;
 * a failure in one setter does not undo the ones called before it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;

/**
 * The map's settings as MapReadyHandler sets them when the map is ready. Like the Maps SDK's own
 * delegates (a remote call each), every setter may fail with a RemoteException.
 */
public final class MapUiSettings {
    /**
     * The private constructor keeps the class from being built; only its static methods are used.
     */
    private MapUiSettings() {
    }

    public static void setZoomControlsEnabled(UiSettings settings, boolean enabled) throws RemoteException {
        settings.setZoomControlsEnabled(enabled);
    }

    public static void setCompassEnabled(UiSettings settings, boolean enabled) throws RemoteException {
        settings.setCompassEnabled(enabled);
    }

    /**
     * The Maps SDK shows this button only while the map's my-location layer is on, so enabling it
     * alone shows nothing.
     */
    public static void setMyLocationButtonEnabled(UiSettings settings, boolean enabled) throws RemoteException {
        settings.setMyLocationButtonEnabled(enabled);
    }

    /**
     * Buildings are a setting of the map rather than of UiSettings, so this one method takes the
     * GoogleMap.
     */
    public static void setBuildingsEnabled(GoogleMap map, boolean enabled) throws RemoteException {
        map.setBuildingsEnabled(enabled);
    }

    public static void setIndoorLevelPickerEnabled(UiSettings settings, boolean enabled) throws RemoteException {
        settings.setIndoorLevelPickerEnabled(enabled);
    }

    public static void setZoomGesturesEnabled(UiSettings settings, boolean enabled) throws RemoteException {
        settings.setZoomGesturesEnabled(enabled);
    }

    public static void setTiltGesturesEnabled(UiSettings settings, boolean enabled) throws RemoteException {
        settings.setTiltGesturesEnabled(enabled);
    }

    public static void setRotateGesturesEnabled(UiSettings settings, boolean enabled) throws RemoteException {
        settings.setRotateGesturesEnabled(enabled);
    }

    public static void setMapToolbarEnabled(UiSettings settings, boolean enabled) throws RemoteException {
        settings.setMapToolbarEnabled(enabled);
    }
}
