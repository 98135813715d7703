package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/** The order draft as its request body: priced by the server, then created with its wishes. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class OrderRequestTest {
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        // Saves the phone that ServerLogin logs in with, before the server starts.
        Persistence.instance.saveValue("client_phone", ServerLogin.PHONE, false) // loads the saved settings first
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theDraftIsPricedAndCreatedWithItsRouteAndWishes() = runBlocking {
        // The last argument is the entrance, "2" here and null for the destination. It reappears
        // on the current order's first point.
        val from = AddressPoint("Almaty", "Abaya", "10", 43.24, 76.91, null, 7, AddressPoint.AddressType.Address, null, null, "2")
        val to = AddressPoint("Almaty", "Dostyk", "5", 43.25, 76.95, null, 8, AddressPoint.AddressType.Address, null, null, null)
        val order = OrderData().copy(points = listOf(from, to), driverComment = "by the gate", additionalPrice = 50.0, options = listOf(2))

        val price = PriceApi().fetchPrice(order.toJson(true, null))
        // A tolerance of 1.0 lets the quoted price differ slightly from the formula, as it would
        // after rounding.
        assertEquals(400 + 120 * TaxiServer.distanceKm(43.24, 76.91, 43.25, 76.95), price.price, 1.0)
        assertEquals(2, price.route.size)
        // Two route points and a kilometre-based route type match the two-point draft.
        assertEquals(PriceCalcData.RouteType.Kilometer, price.routeType)

        val api = ApiClientFactory.create(OrderApi::class.java, ApiClientFactory.AuthType.Authorized)
        val created = api.createOrder(ResourcesManager.toJson2(order, false, Coords(43.24, 76.91))).data
        // This check is exact: the created price must be the quote plus the draft's 50, with no
        // other surcharge.
        assertEquals(price.price + 50.0, created.price!!, 0.0)
        val current = api.getCurrentOrders().data.single()
        assertEquals("by the gate", current.comment)
        // Coordinates come back as a [latitude, longitude] list, in the order they were given to
        // AddressPoint.
        assertEquals(listOf(43.24, 76.91), current.points!![0].coordinates)
        assertEquals("2", current.points!![0].entrance)
        // The destination was sent without an entrance, and none appears on the order.
        assertTrue(current.points!![1].entrance == null)
    }
}
