package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/**
 * The order's route on the map: the server's route of an order is shown from its first address
 * point to its last; a route of two points or fewer is no route.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class MapRoutesServiceImplTest {
    private lateinit var server: LoggedInServer

    @Before
    fun start() {
        // Persistence seeds ApiConfig when it loads, so it loads before the login.
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        Persistence.instance.getCity()
        server = LoggedInServer()
    }

    @After
    fun stop() = server.stop()

    private fun point(street: String, x: Double) =
        AddressPoint("Almaty", street, "1", x, 76.94, null, null, AddressType.Address, null, null, null)

    @Test
    fun theOrdersRouteRunsFromItsFirstPointToItsLast() {
        val service = MapRoutesServiceImpl()
        val order = server.createOrder("A", "B", "C")
        service.onItemsChanged(order, listOf(point("A", 43.24), point("B", 43.25), point("C", 43.26)))
        val route = service.observeItems().await { !it.isNullOrEmpty() }!!
        assertEquals(Coords(43.24, 76.94), route.first())
        assertEquals(Coords(43.26, 76.94), route.last())
        assertEquals(3, route.size)
        assertEquals(43.25, route[1].x, 1e-5)

        val short = server.createOrder("A", "B")
        service.onItemsChanged(short, listOf(point("A", 43.24), point("B", 43.25)))
        assertEquals(emptyList<Coords>(), service.observeItems().await { it.isNullOrEmpty() })
    }
}
