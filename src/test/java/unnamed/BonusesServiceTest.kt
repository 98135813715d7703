/*
 * Exercises BonusesServiceImpl and BonusesClient against a TaxiServer that ServerLogin logs in,
 * after clearSelection has loaded the saved settings. Results come back through the service's
 * LiveData and callbacks, so the tests wait with await or LoginTestSupport.waitFor. A new server
 * is started and stopped around each test.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.client.api.main.exceptions.RequestException

/** Bonuses: the account from the server, a transfer to another phone with its history line, a transfer over the balance refused. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class BonusesServiceTest {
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
    fun accountLoadsAndATransferLeavesItAndTheHistory() {
        val bonuses: BonusesService = BonusesServiceImpl()
        bonuses.refresh()
        // refresh() loads the account asynchronously; await idles the main looper until the result
        // LiveData holds a value.
        assertEquals(BonusesInfo(500.0, 0.0, 500.0), bonuses.getResultLiveData().await { it != null })

        var sent = false
        // The phone is given formatted, and the history line below shows the same number as digits
        // only.
        bonuses.transferBonuses(200.0, "+7 (701) 000-00-01", { sent = true }, { throw it })
        LoginTestSupport.waitFor("the transfer") { sent }
        bonuses.refresh()
        // 500 minus the 200 sent is 300. The test waits for that balance because the LiveData
        // still holds the value from the earlier refresh until the new one arrives.
        assertEquals(300.0, bonuses.getResultLiveData().await { it?.balance == 300.0 }!!.balance, 0.0)

        val history = runBlocking { BonusesClient().getBonusHistory() }
        assertEquals(300.0, history.total, 0.0)
        assertEquals(LocalDate.now(), history.items[0].first)
        assertEquals(BonusItem("transfer to +77010000001", -200.0), history.items[0].second.last())
    }

    @Test
    fun transferOverTheBalanceIsRefusedWithTheServersCode() {
        val bonuses: BonusesService = BonusesServiceImpl()
        var refusal: RequestException? = null
        // The success callback throws, so an accepted transfer fails the test; 1000 is more than
        // the 500 on the account.
        bonuses.transferBonuses(1000.0, "+77010000001", { throw AssertionError("sent") }, { refusal = it })
        LoginTestSupport.waitFor("the refusal") { refusal != null }
        // The server's subcode reaches the error callback inside the RequestException.
        assertEquals(-7, refusal!!.subcode)
        assertEquals(false, bonuses.getLoadingLiveData().await { it == false })
        // No refresh was made, so after the refusal the result LiveData is still empty.
        assertTrue(bonuses.getResultLiveData().value == null)
    }
}
