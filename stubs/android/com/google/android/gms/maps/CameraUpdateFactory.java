// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps 17.0.0): makes
// CameraUpdate objects.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Keeps the target, changes the zoom. */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraUpdate.ZOOM_TO, null, zoom, null, 0, 0, 0);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(CameraUpdate.LAT_LNG_ZOOM, latLng, zoom, null, 0, 0, 0);
    }

    /**
     * Fits the bounds into the map view less padding pixels on each side. Moving the camera with
     * it throws IllegalStateException while the map view has no size.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(CameraUpdate.LAT_LNG_BOUNDS, null, 0.0F, bounds, 0, 0, padding);
    }

    /** Fits the bounds into a width x height pixel box less padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(CameraUpdate.LAT_LNG_BOUNDS_SIZE, null, 0.0F, bounds, width, height, padding);
    }
}
