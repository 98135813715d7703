// Stand-in for com.google.android.gms.maps.model.PatternItem (play-services-maps 17.0.0): one
// element of a stroke pattern (a dash or a gap of some length).
package com.google.android.gms.maps.model;

public class PatternItem {
    final int type;
    final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
