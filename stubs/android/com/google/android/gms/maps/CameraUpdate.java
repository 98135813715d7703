// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps 17.0.0): a camera move,
// made by CameraUpdateFactory and applied by GoogleMap.moveCamera / animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final int ZOOM_TO = 0;
    static final int LAT_LNG_ZOOM = 1;
    static final int LAT_LNG_BOUNDS = 2;
    static final int LAT_LNG_BOUNDS_SIZE = 3;

    /** At zoom 0 the whole world is 256 dp wide; each zoom level doubles it. */
    static final double WORLD_DP_AT_ZOOM_0 = 256.0d;

    private final int kind;
    private final LatLng latLng;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(int kind, LatLng latLng, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.kind = kind;
        this.latLng = latLng;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * The camera this update leads to from current on the given map; GoogleMap then keeps the
     * zoom inside its limits.
     */
    CameraPosition apply(CameraPosition current, GoogleMap map) {
        switch (kind) {
            case ZOOM_TO:
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            case LAT_LNG_ZOOM:
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            case LAT_LNG_BOUNDS:
                // As the real map: the bounds are fitted into the map view (less the map padding),
                // which must have been laid out.
                if (map.viewWidth() == 0 || map.viewHeight() == 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.  Either wait until layout has occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
                }
                return fit(map.visibleWidth() - 2 * padding, map.visibleHeight() - 2 * padding, map.density());
            default:
                return fit(width - 2 * padding, height - 2 * padding, map.density());
        }
    }

    /**
     * The camera that shows the bounds in a box of the given pixel size: centred on the bounds,
     * with the largest zoom at which they fit, bearing and tilt 0.
     */
    private CameraPosition fit(int boxWidthPx, int boxHeightPx, float density) {
        double west = x(bounds.southwest.longitude);
        double spanX = x(bounds.northeast.longitude) - west;
        // A box that crosses the 180th meridian.
        if (spanX < 0.0d) {
            spanX += 1.0d;
        }
        double north = y(bounds.northeast.latitude);
        double south = y(bounds.southwest.latitude);
        double spanY = south - north;
        double boxWidthDp = Math.max(boxWidthPx, 1) / (double) density;
        double boxHeightDp = Math.max(boxHeightPx, 1) / (double) density;
        // A box of no size gives an infinite zoom, which the map brings down to its maximum.
        double scale = Math.min(boxWidthDp / (WORLD_DP_AT_ZOOM_0 * spanX), boxHeightDp / (WORLD_DP_AT_ZOOM_0 * spanY));
        float fittedZoom = (float) (Math.log(scale) / Math.log(2.0d));
        LatLng center = new LatLng(latitude((north + south) / 2.0d), longitude(west + spanX / 2.0d));
        return new CameraPosition(center, fittedZoom, 0.0F, 0.0F);
    }

    /** Web Mercator: longitude to a world x in [0, 1). */
    static double x(double longitude) {
        return (longitude + 180.0d) / 360.0d;
    }

    /** Web Mercator: latitude to a world y in [0, 1], 0 at the north edge. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999d, Math.min(0.9999d, sin));
        return 0.5d - Math.log((1.0d + sin) / (1.0d - sin)) / (4.0d * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0d - 180.0d;
    }

    static double latitude(double y) {
        double clamped = Math.max(0.0d, Math.min(1.0d, y));
        return 90.0d - 360.0d * Math.atan(Math.exp((clamped - 0.5d) * 2.0d * Math.PI)) / Math.PI;
    }
}
