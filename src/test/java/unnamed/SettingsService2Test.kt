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

/** The firm's settings for the chosen service: loaded, applied to the saved settings and handed on. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class SettingsService2Test {
    private lateinit var session: LoggedInServer

    @Before
    fun start() {
        session = LoggedInServer()
    }

    @After
    fun stop() = session.stop()

    @Test
    fun eachFirmsSettingsAreAppliedBeforeTheyAreHandedOn() {
        val service = SettingsService2()
        val applied = LinkedBlockingQueue<String>()
        service.observeSettings().subscribe { applied.add(it!!.dispatcherPhone) }
        service.loadSettings(3, 4)
        assertEquals("+996312000000", applied.poll(30, TimeUnit.SECONDS))
        service.loadSettings(4, 4)
        assertEquals("+996322000000", applied.poll(30, TimeUnit.SECONDS))
    }
}
