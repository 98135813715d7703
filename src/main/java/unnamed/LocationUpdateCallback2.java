/*
 * Location callback that forwards the newest location of each result to LocationTracker's shared
 * LiveData values. Availability changes are null-checked and otherwise ignored.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationCallback;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateCallback2 extends LocationCallback {
    public final LocationTracker holder;

    public LocationUpdateCallback2(LocationTracker holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onLocationAvailability(LocationAvailability av) {
        if (av != null) {
            // Throws NullPointerException if holder is null.
            holder.getClass();
            Intrinsics.checkNotNullParameter(av, "av");
        }
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location;
        if (result != null) {
            holder.getClass();
            Intrinsics.checkNotNullParameter(result, "result");
            int size = result.getLocations().size();
            // Use the most recent location of the batch, if any
            Integer valueOf = size != 0 ? size - 1 : null;
            if (valueOf != null) {
                location = result.getLocations().get(valueOf);
            } else {
                location = null;
            }
            // A location whose latitude is exactly 0.0 is dropped, and waitingForLocation keeps
            // its previous value.
            if (location != null && location.getLatitude() != 0.0) {
                // postValue may be called off the main thread; observers receive the value later
                // on the main thread.
                LocationTracker.waitingForLocation.postValue(Boolean.FALSE);
                LocationTracker.position.postValue(ResourcesManager.toCoords(new Pair<>(location.getLatitude(), location.getLongitude())));
            }
        }
    }
}
