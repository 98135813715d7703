package unnamed

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/**
 * The order form's view model over stand-in collaborators (each LiveData they hand out is kept by
 * method name, each call is recorded): the route points, the price request held until the screen
 * shows, the driver's comment on the first point, a repeated ride's points.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class CurrentOrderViewModelTest {

    private val fakes = FakeCollaborators()
    private val calls = fakes.calls
    private lateinit var viewModel: CurrentOrderViewModel

    @Before
    fun makeViewModel() {
        viewModel = fakes.orderForm()
        shadowOf(Looper.getMainLooper()).idle()
        calls.clear()
    }

    private fun point(street: String) =
        AddressPoint("Bishkek", street, "1", 42.87, 74.59, null, null, AddressPoint.AddressType.Address, null, null, null)

    private fun priceRequests() = calls.filter { it.first == "calculate" }.map { it.second[0] as CurrentOrderData }

    @Test
    fun thePriceOfTheRouteIsAskedOnceTheScreenShows() {
        viewModel.setRoutePoint(0, point("Chui"))
        viewModel.setRoutePoint(5, point("Manas"))
        assertEquals(emptyList<CurrentOrderData>(), priceRequests())

        ViewModelBridge.send(CurrentOrderViewModel::class.java, -119, null)
        shadowOf(Looper.getMainLooper()).idle()

        // The second point is appended after the first, whatever index it was given.
        assertEquals(listOf("Chui", "Manas"), priceRequests().single().points.map { it.street })
        assertEquals(listOf("Chui", "Manas"), viewModel.pointsStateLive.value!!.list.map { it.street })
        assertEquals("Manas, 1", viewModel.getPointAddress(1))
    }

    @Test
    fun theRouteTakesAtMostTheLimitAndAStrayIndexRemovesNothing() {
        for (i in 0..8) viewModel.setRoutePoint(i, point("Street $i"))
        val error = runCatching { viewModel.setRoutePoint(9, point("One too many")) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
        viewModel.removePoint(12)
        assertEquals(9, viewModel.currentPointsState().list.size)
        viewModel.removePoint(0)
        assertEquals("Street 1", viewModel.currentPointsState().list[0].street)
    }

    @Test
    fun theDriversCommentGoesOnTheFirstPoint() {
        viewModel.setPointComment("by the gate")
        assertEquals(emptyList<AddressPoint>(), viewModel.currentOrder().points)
        viewModel.setRoutePoint(0, point("Chui"))
        viewModel.setRoutePoint(1, point("Manas"))
        viewModel.setPointComment("by the gate")
        assertEquals(listOf("by the gate", null), viewModel.currentOrder().points.map { it.comment })
    }

    @Test
    fun aRepeatedRidesPointsWaitForTheUsersGo() {
        val ride = listOf(point("Chui"), point("Manas"))
        ViewModelBridge.send(CurrentOrderViewModel::class.java, 1014, ride)
        shadowOf(Looper.getMainLooper()).idle()
        val event = viewModel.errorStateLive.value!!
        assertEquals(2003, event.kind)
        assertEquals(emptyList<AddressPoint>(), viewModel.currentOrder().points)
        @Suppress("UNCHECKED_CAST")
        (event.payload as Pair<() -> Unit, List<AddressPoint>>).first()
        assertEquals(ride, viewModel.currentOrder().points)
    }

    /** Nothing is sent while no payment is chosen; the state says so. */
    @Test
    fun anOrderWithoutAPaymentIsNotSent() {
        viewModel.paymentMethodChosen = false
        viewModel.createOrder()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OrderCreateState(false, false, 0, RuntimeEnvironment.getApplication().getString(telsanix.global_sev.R.string.error_payment_not_selected)),
            viewModel.orderCreateStateLive.value)
        assertTrue(calls.none { it.first == "createOrder" })
    }

    /** The order goes out with the picked car class as its options; a refusal turns the state into the create error. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun anOrderIsSentAndARefusalIsShown() {
        viewModel.paymentMethodChosen = true
        viewModel.createOrder()
        shadowOf(Looper.getMainLooper()).idle()
        val sent = calls.single { it.first == "createOrder" }.second
        assertEquals(listOf(0), (sent[0] as CurrentOrderData).options)
        assertEquals(OrderCreateState(true, false, 0, ""), viewModel.orderCreateStateLive.value)

        (sent[2] as (Boolean) -> Unit).invoke(false)
        assertEquals(OrderCreateState(false, false, 0, RuntimeEnvironment.getApplication().getString(telsanix.global_sev.R.string.order_create_error)),
            viewModel.orderCreateStateLive.value)
    }
}
