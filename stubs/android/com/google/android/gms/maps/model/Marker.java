// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps 17.0.0): a marker on a
// GoogleMap, kept in the map's list until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private final boolean draggable;
    private float rotation;
    private final float zIndex;
    private boolean infoWindowShown;

    /**
     * The stand-in's own link (the real one wraps a remote delegate): made by GoogleMap.addMarker,
     * which adds it to its list of markers.
     */
    public Marker(MarkerOptions options, List<Marker> markers) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
        this.markers = markers;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.draggable = options.draggable;
        this.rotation = options.rotation;
        this.zIndex = options.zIndex;
    }

    public void remove() {
        infoWindowShown = false;
        markers.remove(this);
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    /**
     * Opens this marker's info window. A map shows one info window at a time, so the window of any
     * other marker of the same map closes.
     */
    public void showInfoWindow() {
        if (!markers.contains(this)) {
            return;
        }
        for (Marker marker : markers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
