/*
 * Checks OptionsViewModel over OptionsInteractor, Persistence and OptionsServiceImpl. With
 * remembering on, a row tick through OptionsItemListener stores the id in both the interactor and
 * Persistence. uncheckAll then clears both and emits a fresh list with nothing selected. The
 * second test stops the server before building the view model, so its first load fails with
 * CONNECTION_ERROR and progress returns to false.
 */
package unnamed

import android.app.Application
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

/** Options screen: the list from the server, a tick from a row, remembered, then all unticked; a failed load. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class OptionsViewModelTest {
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        Persistence.instance.clearSelection() // loads the saved settings first
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun rowTickIsRememberedAndUncheckAllClearsIt() {
        val interactor = OptionsInteractor(Persistence.instance, OptionsServiceImpl())
        val screen = OptionsViewModel(interactor)
        // await blocks until the view model publishes a non-empty list.
        val list = screen.optionsLive.await { !it.isNullOrEmpty() }!!
        assertEquals(listOf("Child seat", "Pet"), list.map { it.name })

        // Remembering is switched on before the tick, and then the id is expected in Persistence
        // as well as in the interactor.
        screen.rememberState.setRemember(true)
        OptionsItemListener(screen).onOptionChecked(list[0], true)
        assertEquals(setOf(list[0].id), interactor.selectedIds)
        assertEquals(setOf(list[0].id), Persistence.instance.selectedIds)

        screen.rememberState.uncheckAll()
        // The identity check skips the old list, so only a newly emitted list with no selected
        // option passes.
        val cleared = screen.optionsLive.await { it != null && it !== list && it.none { option -> option.selected } }!!
        assertEquals(2, cleared.size)
        assertTrue(interactor.selectedIds.isEmpty())
        assertTrue(Persistence.instance.selectedIds.isEmpty())
    }

    @Test
    fun failedLoadShowsTheConnectionError() {
        // The server is stopped before the view model exists, so its first load finds no server to
        // answer.
        server.stop()
        val screen = OptionsViewModel(OptionsInteractor(Persistence.instance, OptionsServiceImpl()))
        assertEquals(ErrorKind.CONNECTION_ERROR, screen.errorEvent.await { it is ErrorKind })
        assertEquals(false, screen.progressLive.await { it == false })
    }
}
