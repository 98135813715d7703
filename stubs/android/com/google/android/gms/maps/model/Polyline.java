// Stand-in for com.google.android.gms.maps.model.Polyline (play-services-maps 17.0.0): a line on a
// GoogleMap, kept in the map's list until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> polylines;
    private List<LatLng> points;
    private final float width;
    private int color;
    private final float zIndex;
    private final List<PatternItem> pattern;

    /**
     * The stand-in's own link (the real one wraps a remote delegate): made by
     * GoogleMap.addPolyline, which adds it to its list of polylines.
     */
    public Polyline(PolylineOptions options, List<Polyline> polylines) {
        this.polylines = polylines;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
        this.zIndex = options.zIndex;
        this.pattern = options.pattern;
    }

    public void remove() {
        polylines.remove(this);
    }

    /** The points are copied, as the real map copies them into its own line. */
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    /** A copy: changing it changes nothing until it is given back through setPoints. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
