/*
 * Checks the price calculator that PriceCalculatorProviderFactory builds from an AuthorizedModule,
 * against a TaxiServer that ServerLogin has logged into. The first test prices a two-point order,
 * then stops the server and asks again with an equal copy of the order, expecting the very same
 * PriceResult object back. The second test stops the server before the only request and expects
 * the error state to fill, the price state to hold an empty PriceResult and calculating to end as
 * false. In start the application is set before Persistence.instance is touched, and the server
 * starts before the login uses it.
 */
package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/** Price: the component's calculator prices a route on the server and keeps the price; a failed fetch reports the error. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class PriceCalculatorTest {
    private lateinit var server: TaxiServer
    private val from = AddressPoint("Almaty", "Abaya", "10", 43.24, 76.91, null, 7, AddressPoint.AddressType.Address, null, null, "2")
    private val to = AddressPoint("Almaty", "Dostyk", "5", 43.25, 76.95, null, 8, AddressPoint.AddressType.Address, null, null, null)

    @Before
    fun start() {
        // Set first, because the next line reaches Persistence.instance, which works through the
        // application.
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        Persistence.instance.clearSelection() // loads the saved settings first
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun routeIsPricedAndThePriceIsKeptForTheSameOrder() {
        val calculator = PriceCalculatorProviderFactory(AuthorizedModule()).get()
        val order = OrderData().copy(points = listOf(from, to))
        calculator.calculate(order)
        // The awaited value is the pair whose first item equals this order, and its second item is
        // the PriceResult; the !! fails the test if nothing arrives.
        val priced = calculator.priceState().await { it?.first == order }!!
        assertTrue(priced.second.price > 0)
        assertEquals(false, calculator.calculatingState().await { it == false })

        server.stop()
        calculator.calculate(order.copy())
        // order.copy() is equal to order but is a new object, and the server is stopped, so
        // getting the identical PriceResult shows an equal order is answered from the kept price.
        assertSame(priced.second, calculator.priceState().await { it !== priced }!!.second)
    }

    @Test
    fun failedFetchReportsTheErrorWithAnEmptyPrice() {
        val calculator = PriceCalculatorProviderFactory(AuthorizedModule()).get()
        server.stop()
        val order = OrderData().copy(points = listOf(from, to))
        calculator.calculate(order)
        calculator.errorState().await { it != null }
        // PriceResult() with its defaults is the empty price that a failed fetch leaves in the
        // price state.
        assertEquals(PriceResult(), calculator.priceState().value!!.second)
        assertEquals(false, calculator.calculatingState().value)
    }
}
