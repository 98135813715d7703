// Stand-in for com.google.android.gms.maps.model.Tile (play-services-maps 17.0.0): the image of one
// map tile (encoded bytes) and its size.
package com.google.android.gms.maps.model;

public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
