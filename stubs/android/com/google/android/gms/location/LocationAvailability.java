// Stand-in for com.google.android.gms.location.LocationAvailability (play-services-location
// 17.0.0): whether locations can be had at the moment.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
