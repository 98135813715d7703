// Stand-in for com.google.android.gms.maps.model.Dash (play-services-maps 17.0.0): a drawn stroke
// of a pattern, length in pixels.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super(0, Math.max(length, 0.0F));
        this.length = Math.max(length, 0.0F);
    }
}
