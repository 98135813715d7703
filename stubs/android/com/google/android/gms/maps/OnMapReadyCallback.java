// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps 17.0.0): gets the
// GoogleMap of a MapView once it is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
