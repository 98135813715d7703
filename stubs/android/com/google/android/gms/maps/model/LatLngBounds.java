// Stand-in for com.google.android.gms.maps.model.LatLngBounds (play-services-maps 17.0.0): the box
// between a south-west and a north-east corner.
package com.google.android.gms.maps.model;

/**
 * Not Parcelable and without builder, contains or including, unlike the real class.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest == null || northeast == null) {
            throw new NullPointerException("null southwest or northeast");
        }
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
