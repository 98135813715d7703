package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/**
 * The countries' phone masks of the phone step, as the component provides the interactor
 * (PhoneMasksInteractorFactory), loaded from the server stand-in; the saved country is chosen
 * first, another one on the user's pick.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class PhoneMasksInteractorTest {
    private lateinit var server: TaxiServer

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun countriesAndTheirMasksComeFromTheServerAndTheSavedOneIsChosen() {
        val info = object : FreshServiceInfo("127.0.0.1") {
            override fun getSelectedCountryName() = "Kyrgyzstan"
        }
        val interactor = PhoneMasksInteractorFactory(null) { info }.get()
        interactor.load()
        LoginTestSupport.waitFor("the countries") { interactor.getCountries().value != null }

        val countries = interactor.getCountries().value!!
        assertEquals(listOf("Kazakhstan", "Kyrgyzstan"), countries.map { it.name })
        val mask = countries[1].maskSymbols
        assertEquals("+996 (ddd) ddd-ddd", mask.map { it.character }.joinToString(""))
        // A digit to type is -1, a fixed character -2.
        assertEquals(listOf(-2, -2, -2, -2, -2, -2, -1), mask.take(7).map { it.type })
        assertEquals("Kyrgyzstan", interactor.getSelectedCountry().value!!.name)

        interactor.selectCountry(0)
        assertEquals("Kazakhstan", interactor.getSelectedCountry().value!!.name)
    }
}
