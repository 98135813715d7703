// Stand-in for com.google.android.gms.maps.model.MapStyleOptions (play-services-maps 17.0.0): a
// map style given as JSON.
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }
}
