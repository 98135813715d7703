package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import com.google.android.gms.location.LocationServices;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import telsanix.all.AppTestRunner;

/** GPS: the position follows the location fixes; the GPS button's one-off request gets one fix and stops. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class LocationTrackerTest {

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The updates come every 10 s at most: each fix is 11 s after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void fixesMoveThePositionAndTheGpsButtonGetsOne() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The tracker is one object for the whole run: its client is made anew on this test's application.
        LocationTracker.locationClient = LocationServices.getFusedLocationProviderClient(app);

        LocationTracker.startUpdates();
        shadowOf(manager).simulateLocation(fix(0.0, 10.0));
        shadowOf(Looper.getMainLooper()).idle();
        // A latitude of exactly 0 is no fix yet.
        assertEquals(Boolean.TRUE, LocationTracker.waitingForLocation.getValue());

        shadowOf(manager).simulateLocation(fix(43.25, 76.9));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Coords(43.25, 76.9), LocationTracker.position.getValue());
        assertEquals(Boolean.FALSE, LocationTracker.waitingForLocation.getValue());

        List<Coords> pressed = new ArrayList<>();
        LocationTracker.requestCurrentLocation(coords -> {
            pressed.add(coords);
            return Unit.INSTANCE;
        });
        shadowOf(manager).simulateLocation(fix(43.26, 76.91));
        shadowOf(manager).simulateLocation(fix(43.27, 76.92));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pressed.size());
        assertEquals(new Coords(43.26, 76.91), pressed.get(0));
        assertFalse(LocationTracker.searching.getValue());
        LocationTracker.stopUpdates();
    }
}
