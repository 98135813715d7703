package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import telsanix.all.AppTestRunner;

/** The drivers near the map's centre come from the server and are drawn, moved and taken off the map. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class DriversOnMapTest {
    private LoggedInServer server;

    @Before
    public void start() throws Exception {
        server = new LoggedInServer();
    }

    @After
    public void stop() {
        server.stop();
        ApiConfig.token = "";
    }

    /**
     * Runs a suspend block with runBlocking. The lambda gets the scope and the Continuation that
     * it must pass to the suspend call. The raw casts bridge Java's view of the Kotlin function
     * types, and the result is cast to T without a check.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function2<Object, Continuation, Object> block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void driversFromTheServerAreDrawnMovedAndRemoved() throws Exception {
        // Latitude, longitude and the last argument all go as strings.
        List<DriverInfo> drivers = call((s, c) -> new DriversForShowClient().getDriversForShow("43.238", "76.889", "[1]", c));
        DriverInfo first = drivers.get(0);
        assertEquals(101, first.id);
        // getX() is the latitude: the same 43.24 shows up as the marker's latitude below.
        assertEquals(43.24, first.coords.getX(), 1e-9);
        assertEquals(Integer.valueOf(5), first.value);

        MapView view = new MapView(RuntimeEnvironment.getApplication());
        view.onCreate(null);
        // A one-element array, so the callback lambda can store the map. getMapAsync delivers the
        // map on the main looper, so idle() must run before map[0] is read.
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        // The renderer holds the map only through a weak reference, and a 10×16 bitmap serves as
        // the car icon.
        CarMarkerRenderer renderer = new CarMarkerRenderer(new WeakReference<>(map[0]), Bitmap.createBitmap(10, 16, Bitmap.Config.ARGB_8888));

        renderer.updateDrivers(drivers);
        shadowOf(Looper.getMainLooper()).idle();
        // One marker per driver, keyed by id.
        assertEquals(drivers.size(), renderer.markers.size());
        LatLng drawn = renderer.markers.get(101).getPosition();
        assertEquals(43.24, drawn.latitude, 1e-9);
        assertEquals(76.89, drawn.longitude, 1e-9);

        // Both drivers move at once, and each reaches its own new spot.
        DriverInfo moved = new DriverInfo(101, new Coords(43.25, 76.9), 90.0, 3, false);
        // Both drivers move in a single update, and driver 101 also turns to a heading of 90.
        renderer.updateDrivers(List.of(moved, new DriverInfo(102, new Coords(43.22, 76.91), 0.0, 3, false)));
        // Six seconds of looper time let the move animations finish, so the final positions and
        // rotation can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        LatLng now = renderer.markers.get(101).getPosition();
        assertEquals(43.25, now.latitude, 1e-9);
        assertEquals(76.9, now.longitude, 1e-9);
        assertEquals(90.0F, renderer.markers.get(101).getRotation(), 1e-3);
        assertEquals(43.22, renderer.markers.get(102).getPosition().latitude, 1e-9);

        // The second is no longer reported and shrinks away.
        renderer.updateDrivers(List.of(moved));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Driver 102 is missing from this update, so after its removal animation it is gone from
        // the markers.
        assertEquals(1, renderer.markers.size());
        assertNull(renderer.markers.get(102));
    }
}
