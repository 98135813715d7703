// Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps 17.0.0): where
// the map camera looks (target, zoom, tilt, bearing).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) {
            throw new NullPointerException("null camera target");
        }
        if (tilt < 0.0F || tilt > 90.0F) {
            throw new IllegalArgumentException("Tilt needs to be between 0 and 90 inclusive: " + tilt);
        }
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt + 0.0F;
        // The bearing is kept in [0, 360), as in the real class.
        this.bearing = (bearing <= 0.0F ? bearing % 360.0F + 360.0F : bearing) % 360.0F;
    }
}
