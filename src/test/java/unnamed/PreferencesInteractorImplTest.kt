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
import java.util.Collections

/** The preferences screen's call preference against the server stand-in: load it, change it. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class PreferencesInteractorImplTest {
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        server = LoginTestSupport.startServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun login() = LoggedInServer.login(server, PHONE, 3, 4)

    /**
     * Callbacks may arrive on another thread, so the states go into a synchronized list. Only the
     * first state delivered is returned, and any later ones are ignored.
     */
    private fun results(call: ((PreferencesState) -> Unit) -> Unit): PreferencesState {
        val states = Collections.synchronizedList(ArrayList<PreferencesState>())
        call { states.add(it) }
        LoginTestSupport.waitFor("the preference's state") { states.isNotEmpty() }
        return states[0]
    }

    @Test
    fun loadsAndChangesTheCallPreference() {
        login()
        val interactor = PreferencesInteractorImpl()
        val loaded = results { interactor.load(it) }
        assertEquals(false, loaded.error)

        val changed = results { interactor.changeDisableCalls(!loaded.callMode, it) }
        // On success the state holds the new call mode with both other flags false.
        assertEquals(PreferencesState(!loaded.callMode, false, false), changed)
        // The server keeps it: a fresh interactor loads the new value.
        assertEquals(!loaded.callMode, results { PreferencesInteractorImpl().load(it) }.callMode)
    }

    @Test
    fun aFailedChangeKeepsTheValueAndReportsTheError() {
        // Without a login, this token fails the request. That failure is what leads to the error
        // state below.
        ApiConfig.token = "not-a-session"
        val interactor = PreferencesInteractorImpl()
        assertEquals(PreferencesState(false, false, true), results { interactor.changeDisableCalls(true, it) })
        // The failed change leaves the interactor's own value unchanged.
        assertEquals(false, interactor.disableCall)
    }

    private companion object {
        const val PHONE = "+996700123456"
    }
}
