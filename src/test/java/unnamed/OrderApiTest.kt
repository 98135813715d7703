/*
 * Creates an order through OrderApi, built by ApiClientFactory with authorized access, sending the
 * points and add_price as one hand-built JSON string. The test reads the order back from the
 * current orders, then cancels it and expects the list to be empty. The read-back points must
 * equal the sent OrderPoint values, and the price must match the price returned at creation.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/** An order created through the app's OrderApi (order/create with the json field) and read back. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class OrderApiTest {
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun createdOrderIsListedWithItsPointsAndAddedPrice() = runBlocking {
        val api = ApiClientFactory.create(OrderApi::class.java, ApiClientFactory.AuthType.Authorized)
        val from = OrderPoint("Almaty", "Abaya", "10", null, 7, "2", null, listOf(43.24, 76.91))
        val to = OrderPoint("Almaty", "Dostyk", "5", null, 8, null, null, listOf(43.25, 76.95))
        // Gson serializes the two points; add_price is sent as the string "50" but must come back
        // as the number 50.0 in addPrice.
        val json = "{\"points\":" + com.google.gson.Gson().toJson(listOf(from, to)) + ",\"add_price\":\"50\"}"
        val created = api.createOrder(json).data
        // Only a lower bound is checked here; the exact price is compared against the read-back
        // order below.
        assertTrue(created.price!! > 450.0)

        // single() throws unless there is exactly one current order, so the new order must be the
        // only one.
        val current = api.getCurrentOrders().data.single()
        assertEquals(created.id, current.id)
        assertEquals("search", current.status)
        assertEquals(listOf(from, to), current.points)
        assertEquals(50.0, current.addPrice!!, 0.0)
        assertEquals(created.price, current.price)

        // Cancelling reports true, and afterwards no current orders remain.
        assertTrue(api.cancelOrder(current.id, "changed my mind").data)
        assertEquals(emptyList<OrderApiModel>(), api.getCurrentOrders().data)
    }
}
