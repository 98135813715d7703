/*
 * Checks that opening links become pending routes that the shared router keeps until they are
 * handled or navigated to, and that links missing a required part leave nothing pending. Routes
 * are looked up by a negative key: -1 for the TwoGisCalcOrder order, -2 for news. Both the tulpar
 * and telsanix-client schemes are accepted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.Uri;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class DeepLinkHandlerTest {
    /**
     * Taken from MainRouter.Holder rather than built per test, so every test works on the same
     * router instance.
     */
    private final MainRouter router = MainRouter.Holder.instance;

    @Before
    public void clearPendingLinks() {
        // Emptied before each test so that a link left pending by an earlier test cannot answer
        // findRoute here.
        DeepLinkHandler.pendingData.clear();
    }

    @Test
    public void twoGisOrderLinkWaitsUntilItIsHandled() {
        // The link the app was opened with (EnterActivity's intent data).
        router.handle(Uri.parse("tulpar://order?start_latitude=42.87&start_longitude=74.59"
                + "&end_latitude=42.84&end_longitude=74.61&firm_id=3&service_id=7&client_id=2gis"));

        // The query maps to the route as (start_latitude, start_longitude) and (end_latitude,
        // end_longitude) pairs, with firm_id 3 and service_id 7.
        MainRouter.Route.TwoGisCalcOrder order = router.takeDeepLink(-1);
        assertEquals(new MainRouter.Route.TwoGisCalcOrder(new Pair<>(42.87, 74.59), new Pair<>(42.84, 74.61), 3, 7), order);
        // Taking the link does not remove it: findRoute still returns the very same object.
        assertSame(order, router.findRoute(-1));

        // Handling the route is what drops it, so the lookup below finds nothing.
        router.handle(order);
        assertNull(router.findRoute(-1));
    }

    @Test
    public void orderLinkNeedsTwoGisAndAllFourCoordinates() {
        // Each of these lacks one requirement: the first has another client_id, the second has no
        // end_longitude, and the third uses the https scheme.
        router.showMessage("telsanix-client://order?start_latitude=1&start_longitude=2&end_latitude=3&end_longitude=4&client_id=other");
        router.showMessage("tulpar://order?start_latitude=1&start_longitude=2&end_latitude=3&client_id=2gis");
        router.showMessage("https://order?start_latitude=1&start_longitude=2&end_latitude=3&end_longitude=4&client_id=2gis");
        assertNull(router.findRoute(-1));

        // Without firm and service the order is still queued, with no ids.
        router.showMessage("telsanix-client://order?start_latitude=1&start_longitude=2&end_latitude=3&end_longitude=4&client_id=2gis");
        // firmId and serviceId are boxed, so a link without firm_id and service_id gives null for
        // both rather than zero.
        MainRouter.Route.TwoGisCalcOrder order = router.findRoute(-1);
        assertNull(order.firmId);
        assertNull(order.serviceId);
    }

    @Test
    public void newsLinkOpensTheNewsOfItsId() {
        // A newsId that is not a number queues no news route.
        router.showMessage("tulpar://showNews?newsId=abc");
        assertNull(router.findRoute(-2));

        router.showMessage("tulpar://showNews?newsId=12");
        assertEquals(new MainRouter.Route.NewsOpen(12), router.findRoute(-2));
        // Navigating to the route consumes it, just as handle does for the order.
        router.navigate(router.findRoute(-2));
        assertNull(router.findRoute(-2));
    }
}
