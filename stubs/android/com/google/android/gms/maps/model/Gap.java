// Stand-in for com.google.android.gms.maps.model.Gap (play-services-maps 17.0.0): an empty stretch
// of a pattern, length in pixels.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        super(2, Math.max(length, 0.0F));
        this.length = Math.max(length, 0.0F);
    }
}
