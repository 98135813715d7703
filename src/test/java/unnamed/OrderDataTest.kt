/*
 * Checks which fields of an order decide its equality and hash, and that copying and parcelling
 * keep every field. The first test shows that the route, the options, the bonus and whether a
 * pre-order is set make orders differ, while the comment, added price, card and other person's
 * phone do not. The second test copies an order and sends it through a parcel.
 */
package unnamed

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import telsanix.all.AppTestRunner

/** The order being put together; its equality decides when a calculated price is reused. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class OrderDataTest {
    private fun point(street: String, x: Double) =
        AddressPoint("Almaty", street, "1", x, 76.9, null, 7, AddressPoint.AddressType.Address, null, null, "2")

    /**
     * The two points differ in street and latitude, so reversing the route makes a different
     * route.
     */
    private val route = listOf(point("Abaya", 43.24), point("Dostyk", 43.25))

    @Test
    fun onlyTheRouteOptionsBonusAndPreOrderMakeAnotherPrice() {
        val order = OrderData().copy(points = route, options = listOf(1, 3))
        val sameRoute = order.copy(driverComment = "by the gate", additionalPrice = 50.0, cardToken = "card-1", anotherPersonPhone = "+77010000000")
        assertEquals(order, sameRoute)
        assertEquals(order.hashCode(), sameRoute.hashCode())

        assertNotEquals(order, order.copy(options = listOf(1)))
        assertNotEquals(order, order.copy(points = route.reversed()))
        assertNotEquals(order, order.copy(bonus = 10.0))
        assertNotEquals(order, order.copy(datePreOrder = LocalDateTime.of(2030, 1, 1, 10, 0)))
        // Two different pre-order times still compare equal, so only whether a pre-order is set
        // counts, not its time.
        assertEquals(order.copy(datePreOrder = LocalDateTime.of(2030, 1, 1, 10, 0)), order.copy(datePreOrder = LocalDateTime.of(2031, 5, 5, 9, 5)))
        // Any two one-point orders are the same price, whichever the point.
        assertEquals(order.copy(points = route.take(1)), order.copy(points = route.drop(1)))
    }

    @Test
    fun copyKeepsTheOtherValuesAndTheParcelCarriesThem() {
        val order = OrderData().copy(points = route, driverComment = "by the gate", datePreOrder = LocalDateTime.of(2030, 1, 1, 10, 0),
            additionalPrice = 50.0, pinCode = "1234", carClassAddInfo = listOf(CurrentOrderData.CarClassAddInfo("seats", "2")),
            routeAdditionalPrice = 30.0)
        // Changing only cashless must leave the comment and the route's added price as they were.
        val copy = order.copy(cashless = true)
        assertEquals("by the gate", copy.driverComment)
        assertEquals(30.0, copy.routeAdditionalPrice, 0.0)
        assertEquals(true, copy.cashless)

        val parcel = Parcel.obtain()
        copy.writeToParcel(parcel, 0)
        // The parcel must be rewound to its start before reading, or the read begins past the
        // written data.
        parcel.setDataPosition(0)
        val read = CurrentOrderData.CREATOR.createFromParcel(parcel)
        // Compares string forms, because equality ignores fields such as the comment and so would
        // not show they were carried.
        assertEquals(copy.toString(), read.toString())
        parcel.recycle()
    }
}
