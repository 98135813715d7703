package unnamed

import android.app.Application
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/**
 * The phone step's view model as the login component makes it (EnterPhoneViewModelFactory):
 * the countries' masks from the server with the saved country chosen, the user's pick, and the
 * chosen firm's settings asked for (so the next step knows how the password may come).
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class EnterPhoneViewModelTest {
    private lateinit var server: TaxiServer
    private val loaded = mutableListOf<Pair<Int, Int>>()

    private val settings = object : SettingsService {
        override fun observeSettings(): Observable<OrderSettings?> = Observable.empty()
        override fun loadSettings(token: Int, accountId: Int) {
            loaded.add(token to accountId)
        }
    }

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun masksAndTheFirmsSettingsAreLoadedAndACountryPicked() {
        Persistence.instance.setFirmId(3)
        Persistence.instance.setServiceId(4)
        Persistence.instance.setSikcText("Kazakhstan")
        val interactor = PhoneMasksInteractorFactory(null) { Persistence.instance }.get()
        val viewModel = EnterPhoneViewModelFactory(interactor, ContextStrings(RuntimeEnvironment.getApplication()), settings)
            .create(EnterPhoneViewModel::class.java)
        assertEquals(listOf(3 to 4), loaded)

        LoginTestSupport.waitFor("the countries") { viewModel.countries.value != null }
        assertEquals("Kazakhstan", viewModel.selectedCountry.value!!.name)
        viewModel.selectCountry(1)
        assertEquals("Kyrgyzstan", viewModel.selectedCountry.value!!.name)
    }
}
