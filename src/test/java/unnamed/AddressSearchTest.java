/*
 * Runs the address search calls against a logged-in test server. A point is reverse-geocoded
 * through two implementations, and typed text and a street's houses are looked up through
 * SearchAddressClient. Each suspend call runs to completion on the test thread through the call
 * helper, so every assertion sees a finished result. Each test gets a new LoggedInServer, and
 * teardown stops it and resets ApiConfig.token.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

/** The address search (reverse geocoding of the map centre, text search) against the server stand-in. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class AddressSearchTest {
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
     * Hands the Java lambda to runBlocking as a raw Function2, which makes it work as a suspend
     * block. Its second argument is the Continuation that each suspend method takes as its last
     * parameter. The cast to T is unchecked, so a wrong expected type fails only where the result
     * is first used.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function2<Object, Continuation, Object> block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void theMapCentreIsFoundOnTheServerAndThroughOsm() throws Exception {
        // Dostyk Avenue 5 is at 43.259, 76.956; the centre is a few metres off.
        SearchAddressService.SearchAddressResult found =
                call((s, c) -> new TelsaNixSearchAddressServiceImpl().searchAddress(43.2591, 76.9561, c));
        AddressPoint first = found.getAddresses().get(0);
        assertEquals("Dostyk Avenue", first.street);
        assertEquals("5", first.house);
        // In AddressPoint, x holds the latitude and y the longitude, as the expected pairs show.
        // The server's result reports its stored point, not the point that was asked for.
        assertEquals(43.259, first.x, 1e-9);
        assertEquals(76.956, first.y, 1e-9);

        // OSM answers the same place, pinned to the asked point.
        SearchAddressService.SearchAddressResult osm =
                call((s, c) -> new OsmSearchAddressImpl().searchAddress(43.2591, 76.9561, c));
        AddressPoint osmPoint = osm.getAddresses().get(0);
        assertEquals("Almaty", osmPoint.city);
        assertEquals("Dostyk Avenue", osmPoint.street);
        // The OSM result keeps the exact coordinates that were asked for (43.2591, 76.9561),
        // unlike the server's rounded point.
        assertEquals(43.2591, osmPoint.x, 1e-9);
        assertEquals(76.9561, osmPoint.y, 1e-9);
        assertFalse(osm.isPartial());
    }

    @Test
    public void typedTextFindsTheStreetsHousesOnTheServer() throws Exception {
        List<AddressPoint> found = call((s, c) ->
                SearchAddressClient.Companion.search().searchMultiOneRow("abay", "Almaty", 43.2406, 76.9455, c));
        assertEquals(2, found.size());
        assertEquals("Abay Avenue, 10", found.get(0).getDisplayName());
        assertEquals(AddressPoint.AddressType.Address, found.get(0).type);

        List<AddressPoint> houses = call((s, c) ->
                SearchAddressClient.Companion.search().fetchStreetHouses("Almaty", "Dostyk", c));
        assertEquals("Dostyk Avenue, 5", houses.get(0).getDisplayName());

        // A query with no match and a zero location gives an empty list, not null and not an
        // exception.
        List<AddressPoint> none = call((s, c) ->
                SearchAddressClient.Companion.search().searchMultiOneRow("no such street", "Almaty", 0.0, 0.0, c));
        assertTrue(none.isEmpty());
    }
}
