/*
 * Logs into a fresh test taxi server and loads its tariffs through the interactor and repository.
 * It checks the names, one counter option, the selected id and the published tariff changes. The
 * observer is attached before load so the change made during loading is caught.
 */
package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/** The firm's tariffs (with their counter options) from the server, and the tariff picked. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class CarClassesTest {
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun tariffsLoadWithTheirCounterAndTheSavedPositionIsKeptInRange() {
        // The interactor is given { 5 }, yet with three tariffs loaded the first change lands on
        // position 2, the last one.
        val interactor: CarClassesInteractor = CarClassesInteractorImpl(CarClassesRepository(RuntimeEnvironment.getApplication())) { 5 }
        val changes = ArrayList<TariffChange>()
        interactor.tariffChanges().observeForever { changes.add(it) }
        var loaded = false
        interactor.load { loaded = true }
        // Polls until the load callback has run, since it may arrive later.
        LoginTestSupport.waitFor("the tariffs") { loaded }

        val classes = interactor.carClasses().value!!
        assertEquals(listOf("Economy", "Comfort", "Minivan"), classes.map { it.name })
        assertEquals(
            listOf(CarClass.Option("child_seats", false, "Add child seats",
                CarClass.Option.OptionType.Counter("Child seats", "Up to two", 0, 2))),
            classes[1].options)
        assertEquals(3, interactor.getSelectedId())
        assertEquals(2, changes.single().newTariffPosition)

        interactor.selectTariff(1, true)
        // Position 7 adds no change, as the count of two below shows.
        interactor.selectTariff(7, true)
        assertEquals(2, changes.size)
        assertEquals(2, changes[1].oldTariffPosition)
        assertEquals(1, changes[1].newTariffPosition)
        assertEquals(2, interactor.getSelectedId())
    }
}
