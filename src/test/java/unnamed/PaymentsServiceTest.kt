package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/** The firm's payment methods and saved cards through PaymentsServiceImpl and the server stand-in. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class PaymentsServiceTest {
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun methodsAndCardsAreMappedAndCachedUntilRefresh() = runBlocking {
        val service: PaymentsService = PaymentsServiceImpl()
        val data = service.fetchPaymentMethods()
        assertEquals(listOf("CashMethod", "CashlessMethod", "BeelineMethod", "PinCodeMethod", "GooglePayMethod"),
            data.methods.map { it.javaClass.simpleName })
        assertTrue(data.isBonusAvailable)
        assertTrue(data.isCardAddAvailable)
        // Each card keeps its type, masked number and token, a boolean flag and its list position
        // (0, then 1).
        assertEquals(listOf(
            PaymentMethod.Payment(PaymentMethod.Payment.CardType.VISA, "4111 11** **** 1111", "card-1", true, 0),
            PaymentMethod.Payment(PaymentMethod.Payment.CardType.MIR, "2200 00** **** 0002", "card-2", false, 1)), data.cards)

        assertTrue(service.deleteCard("card-1"))
        // A second delete of the same token returns false, because the card is already gone on the
        // server.
        assertFalse(service.deleteCard("card-1"))
        // assertSame holds although a card was deleted: the cached result is returned as the same
        // object.
        assertSame(data, service.fetchPaymentMethods())
        service.refresh()
        // After refresh the fetch goes back to the server, and only card-2 is left.
        assertEquals(listOf("card-2"), service.fetchPaymentMethods().cards.map { it.cardToken })
    }

    @Test
    fun pinCodeIsCheckedByTheServer() = runBlocking {
        val service: PaymentsService = PaymentsServiceImpl()
        assertTrue(service.checkPincode("12345678"))
        assertFalse(service.checkPincode("11111111"))
    }
}
