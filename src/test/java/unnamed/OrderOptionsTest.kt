package unnamed

import android.app.Application
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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

/** Options: ticked options, remembered between order forms when the client asks to. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class OrderOptionsTest {
    /**
     * Created in each start and stopped in stop, so no test sees another test's server state.
     */
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        // Without this, a selection left behind by an earlier test would show up as ticked and
        // break the set comparisons below.
        Persistence.instance.clearSelection() // loads the saved settings first
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    private fun loaded(interactor: ExposureTrackerView, action: () -> Unit) {
        val done = CountDownLatch(1)
        // The subscription is made before action() runs. A load that finished first would count
        // the latch down before anyone listened, and the await would then fail after 30 seconds.
        val subscription = interactor.loaded.subscribe { done.countDown() }
        action()
        assertTrue(done.await(30, TimeUnit.SECONDS))
        subscription.dispose()
    }

    @Test
    fun rememberedOptionsComeBackTickedAndAReloadKeepsTheTicks() {
        val form = OptionsInteractor(Persistence.instance, OptionsServiceImpl())
        loaded(form) { form.load(false) }
        assertEquals(listOf("Child seat", "Pet"), form.options.map { it.name })
        // Caching is turned on before the tick, so the tick is kept for the next form.
        form.setCacheEnabled(true)
        form.selectOption(form.options[0])
        assertEquals(setOf(1), form.selectedIds)
        loaded(form) { form.reload() }
        assertEquals(setOf(1), form.selectedIds)

        val nextForm = OptionsInteractor(Persistence.instance, OptionsServiceImpl())
        // Loaded with true, the new form gets id 1 from the shared Persistence.instance and not
        // from the first form's object.
        loaded(nextForm) { nextForm.load(true) }
        assertEquals(setOf(1), nextForm.selectedIds)
        nextForm.deselectOption(nextForm.options[0])
        // The untick is checked on the store itself, which shows that deselecting also clears what
        // later forms would load.
        assertEquals(emptySet<Int>(), Persistence.instance.selectedIds)
    }
}
