package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import telsanix.client.api.main.exceptions.RequestException

/** Payment choice: the methods as the component's factory builds the interactor, a PIN code checked by the server and remembered, a saved card deleted. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class PaymentsInteractorTest {
    private lateinit var server: TaxiServer
    /**
     * JUnit creates a new test-class instance for each test, so this counter starts at zero in
     * every test.
     */
    private val bonuses = CountingBonuses()

    /** The bonuses account only as far as the payments ask it to reload. */
    class CountingBonuses : BonusesService {
        // Counts refresh calls. The result and loading LiveData are never given a value.
        var refreshes = 0
        override fun getResultLiveData(): LiveData<BonusesInfo?> = MutableLiveData()
        override fun getLoadingLiveData(): LiveData<Boolean> = MutableLiveData()
        override fun refresh() { refreshes++ }
        override fun transferBonuses(amount: Double, phoneToSend: String, successCallback: Function0<Unit>,
                                     errorCallback: Function1<RequestException, Unit>) = Unit
    }

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        ResourcesManager.application = app
        ResourcesManager.instance = ContextStrings(app)
        // Clears any listener left on the shared Persistence before this test saves through it.
        Persistence.instance.listener = null
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a new view model from the factory. The second one in the first test
     * therefore learns of the PIN code only from what was persisted.
     */
    private fun interactor(): PaymentViewModel = PaymentViewModelProviderFactory(AuthorizedModule(), { PaymentsServiceImpl() },
        { Persistence.instance }, { bonuses }, { ResourcesManager.instance }).get()

    @Test
    fun pinCodeIsCheckedChosenAndComesBackOnTheNextLoad() {
        val payments = interactor()
        payments.load()
        assertEquals(PaymentMethod.CashMethod, payments.selectedMethod.await { it != null })
        assertEquals(5, payments.paymentMethods.value!!.size)
        // Loading asks the bonuses account to refresh once.
        assertEquals(1, bonuses.refreshes)

        payments.choosePincode("11111111")
        // A refused PIN code shows up as a ShowError event carrying the invalid-PIN string. The
        // selection stays on cash.
        val refused = payments.events.await { it is PaymentViewModel.Event.ShowError } as PaymentViewModel.Event.ShowError
        assertEquals(RuntimeEnvironment.getApplication().getString(telsanix.global_sev.R.string.payment_method_pin_code_non_valid_pin_code), refused.message)
        assertEquals(PaymentMethod.CashMethod, payments.selectedMethod.value)

        payments.choosePincode("12345678")
        assertEquals(PaymentMethod.PinCodeMethod("12345678"), payments.selectedMethod.await { it is PaymentMethod.PinCodeMethod })
        // Once accepted, the selection becomes that PIN code, and a PinCodeAccepted event follows.
        assertEquals(PaymentViewModel.Event.PinCodeAccepted, payments.events.value)

        val next = interactor()
        next.load()
        assertEquals(PaymentMethod.PinCodeMethod("12345678"), next.selectedMethod.await { it != null })
    }

    @Test
    fun deletingTheChosenCardFallsBackToCash() {
        val payments = interactor()
        payments.load()
        payments.selectedMethod.await { it != null }
        // Card index 0 is the card with token card-1.
        payments.selectCard(0)
        val card = payments.selectedMethod.await { it is PaymentMethod.Payment } as PaymentMethod.Payment
        assertEquals("card-1", card.cardToken)

        // Deleting the chosen card produces a CardDeleted event and resets the choice to cash. It
        // leaves only card-2 and ends with loading off.
        payments.deleteCard(0)
        assertEquals(PaymentViewModel.Event.CardDeleted, payments.events.await { it == PaymentViewModel.Event.CardDeleted })
        assertEquals(PaymentMethod.CashMethod, payments.selectedMethod.value)
        assertEquals(listOf("card-2"), payments.payments.value!!.map { it.cardToken })
        assertTrue(payments.isLoading.value == false)
    }
}
