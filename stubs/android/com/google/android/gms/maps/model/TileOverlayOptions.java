// Stand-in for com.google.android.gms.maps.model.TileOverlayOptions (play-services-maps 17.0.0):
// what GoogleMap.addTileOverlay draws.
package com.google.android.gms.maps.model;

/**
 * No zIndex, visible or fadeIn options here.
 */
public final class TileOverlayOptions {
    TileProvider tileProvider;

    public TileOverlayOptions() {
    }

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }
}
