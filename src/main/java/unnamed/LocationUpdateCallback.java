package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.List;

/**
 * Location callback that reports the first usable fix to the emitter. It then unregisters itself,
 * so the emitter receives at most one value per registration.
 */
public final class LocationUpdateCallback extends LocationListenerBase {
    public final LocationTracker repository;

    public final n82 emitter;

    public LocationUpdateCallback(LocationTracker tracker, n82 emitter) {
        this.repository = tracker;
        this.emitter = emitter;
    }

    @Override // unnamed.LocationListenerBase
    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    @Override // unnamed.LocationListenerBase
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            List<Location> list = locationResult.g;
            j92.d(list, "p0.locations");
            // An empty result list yields null here and the update is ignored.
            Location candidate = CollectionUtils.itemOrNull(list);
            if (candidate != null) {
                Location location = candidate;
                // A latitude of exactly 0.0 is treated as a fix that is not usable yet, and the
                // callback keeps waiting for the next update.
                if (location.getLatitude() != 0.0d) {
                    this.repository.getClass();
                    LocationTracker.searching.update(Boolean.FALSE);
                    n82 emitter = this.emitter;
                    Double latitude = Double.valueOf(location.getLatitude());
                    Double longitude = Double.valueOf(location.getLongitude());
                    emitter.accept(ResourcesManager.ViewUtils.toCoords(new Pair2<Double, Double>(latitude, longitude)));
                    this.repository.getClass();
                    LocationClient client = LocationTracker.locationClient;
                    this.repository.getClass();
                    // Updates are removed only after a value has been emitted. A rejected fix
                    // keeps the registration alive.
                    client.removeUpdates(LocationTracker.locationCallback);
                }
            }
        }
    }
}
