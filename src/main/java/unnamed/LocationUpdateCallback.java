/*
 * Turns the first usable fused-location result into a coordinate value for the emitter. A result
 * counts as usable when its first location has a latitude that is not exactly zero; then the
 * tracker's shared searching subject gets false, the emitter receives the converted
 * latitude/longitude pair, and the tracker's registered callback is removed from its location
 * client.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.List;
import com.google.android.gms.location.LocationCallback;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.location.FusedLocationProviderClient;

public final class LocationUpdateCallback extends LocationCallback {
    public final LocationTracker repository;

    public final Function1 emitter;

    public LocationUpdateCallback(LocationTracker tracker, Function1 emitter) {
        this.repository = tracker;
        this.emitter = emitter;
    }

    @Override // com.google.android.gms.location.LocationCallback
    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    @Override // com.google.android.gms.location.LocationCallback
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            List<Location> list = locationResult.getLocations();
            Intrinsics.checkNotNullExpressionValue(list, "p0.locations");
            // Only the first location in the batch is considered; an empty list ends the method
            // with no effect.
            Location candidate = CollectionsKt.firstOrNull(list);
            if (candidate != null) {
                Location location = candidate;
                // A latitude of exactly 0.0 is treated as no fix, so nothing is emitted and the
                // updates are left registered.
                if (location.getLatitude() != 0.0d) {
                    this.repository.getClass();
                    LocationTracker.searching.onNext(Boolean.FALSE);
                    Function1 emitter = this.emitter;
                    Double latitude = Double.valueOf(location.getLatitude());
                    Double longitude = Double.valueOf(location.getLongitude());
                    emitter.invoke(ResourcesManager.toCoords(new Pair<Double, Double>(latitude, longitude)));
                    this.repository.getClass();
                    FusedLocationProviderClient client = LocationTracker.locationClient;
                    this.repository.getClass();
                    client.removeLocationUpdates(LocationTracker.locationCallback);
                }
            }
        }
    }
}
