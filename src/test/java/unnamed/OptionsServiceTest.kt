/*
 * Checks OptionsServiceImpl.fetchOptions against a TaxiServer after ServerLogin: options without a
 * name are dropped, the second option's description comes back as an empty string, and active
 * flags are passed through. A fetch with false returns the cached objects with every selection
 * reset, and a fetch with true builds new objects.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/** The firm's order options through OptionsServiceImpl and the server stand-in. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class OptionsServiceTest {
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        server = TaxiServer()
        ServerLogin.start(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun optionsWithoutNameAreDroppedAndEachFetchUnselectsTheCachedOnes() = runBlocking {
        val service: OptionsService = OptionsServiceImpl()
        // runBlocking lets the suspend fetch run in the test; false asks for the cached list when
        // there is one.
        val options = service.fetchOptions(false)
        assertEquals(listOf("Child seat", "Pet"), options.map { it.name })
        assertEquals("", options[1].description)
        assertEquals(listOf(true, false), options.map { it.active })

        options[0].selected = true
        val again = service.fetchOptions(false)
        // The same object comes back but unselected, so a cached fetch resets the selection in
        // place.
        assertSame(options[0], again[0])
        assertFalse(again[0].selected)
        assertNotSame(options[0], service.fetchOptions(true)[0])
    }
}
