/*
 * Runs the preferences interactor against a test server and checks the states its callbacks
 * report. Each callback puts its state on one blocking queue, which next() drains in arrival
 * order. A second interactor reading the flipped value shows the change reached the server.
 * Stopping the server shows that failures keep the last value.
 */
package unnamed

import android.app.Application
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/** Preferences: the call preference loaded and changed on the server through the preferences interactor. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class CallPreferenceTest {
    private lateinit var session: LoggedInServer
    private val states = LinkedBlockingQueue<PreferencesState>()

    @Before
    fun start() {
        session = LoggedInServer()
    }

    @After
    fun stop() = session.stop()

    /**
     * Returns null after 30 seconds, so a lost callback fails the check rather than hanging the
     * test.
     */
    private fun next() = states.poll(30, TimeUnit.SECONDS)

    @Test
    fun theChangedPreferenceIsKeptOnTheServer() {
        val interactor = PreferencesInteractorImpl()
        interactor.load { states.add(it) }
        val first = next()!!
        assertEquals(false, first.error)
        // Flipping the reported value works whichever mode the account starts in.
        interactor.changeDisableCalls(!first.callMode) { states.add(it) }
        assertEquals(PreferencesState(callMode = !first.callMode, loading = false, error = false), next())

        val again = PreferencesInteractorImpl()
        again.load { states.add(it) }
        assertEquals(PreferencesState(callMode = !first.callMode, loading = false, error = false), next())
    }

    @Test
    fun aFailedRequestKeepsTheLastValue() {
        val interactor = PreferencesInteractorImpl()
        interactor.changeDisableCalls(true) { states.add(it) }
        assertEquals(true, next()!!.callMode)
        session.stop()
        interactor.changeDisableCalls(false) { states.add(it) }
        // The change to false fails, yet callMode stays true from the last change that went
        // through.
        assertEquals(PreferencesState(callMode = true, loading = false, error = true), next())
        interactor.load { states.add(it) }
        assertEquals(PreferencesState(callMode = true, loading = false, error = true), next())
    }
}
