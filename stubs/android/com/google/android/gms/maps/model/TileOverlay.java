// Stand-in for com.google.android.gms.maps.model.TileOverlay (play-services-maps 17.0.0): a tile
// layer on a GoogleMap, kept in the map's list until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> overlays;
    final TileProvider tileProvider;

    /**
     * The stand-in's own link (the real one wraps a remote delegate): made by GoogleMap, which adds
     * it to its list of overlays.
     */
    public TileOverlay(TileOverlayOptions options, List<TileOverlay> overlays) {
        this.overlays = overlays;
        this.tileProvider = options.tileProvider;
    }

    public void remove() {
        overlays.remove(this);
    }
}
