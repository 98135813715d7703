package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Receives location updates for the LocationTracker holder and publishes the newest fix to its
 * shared position and waiting flag.
 */
public final class LocationUpdateCallback2 extends po0 {
    public final LocationTracker holder;

    public LocationUpdateCallback2(LocationTracker holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void a(LocationAvailability av) {
        if (av != null) {
            holder.getClass();
            j92.e(av, "av");
        }
    }

    @Override
    public void b(LocationResult result) {
        Location location;
        if (result != null) {
            holder.getClass();
            j92.e(result, "result");
            // A null result is ignored. An empty batch gives no location, so nothing is published.
            int size = result.g.size();
            // Use the most recent location of the batch, if any
            Integer valueOf = size != 0 ? size - 1 : null;
            if (valueOf != null) {
                location = result.g.get(valueOf);
            } else {
                location = null;
            }
            // A fix with latitude exactly 0.0 is dropped, and waitingForLocation stays as it was
            // until a usable fix arrives.
            if (location != null && location.getLatitude() != 0.0) {
                LocationTracker.waitingForLocation.j(Boolean.FALSE);
                LocationTracker.position.j(ResourcesManager.ViewUtils.toCoords(new o62<>(location.getLatitude(), location.getLongitude())));
            }
        }
    }
}
