package unnamed

import android.app.Application
import androidx.lifecycle.Observer
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/**
 * The start check as the component builds it (ConnectionStateFactory) against the server
 * stand-in: a saved login is approved and the firm's settings loaded; a token the server no longer
 * takes is renewed with the saved password first; a saved address without a server sends the user
 * to the chooser.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class InitializationApproverTest {
    private lateinit var server: TaxiServer
    /**
     * Each loadSettings call appends its (token, accountId) pair. An empty list means the approval
     * never asked for settings.
     */
    private val loaded = mutableListOf<Pair<Int, Int>>()
    private val statuses = mutableListOf<ConnectionStatus?>()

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

    /**
     * Each call builds a fresh ConnectionState whose state is observed forever, so every posted
     * status, a null included, lands in statuses in posting order.
     */
    private fun approver(): ConnectionState =
        ConnectionStateFactory(null) { settings }.get().also { it.state.observeForever(Observer { s -> statuses.add(s) }) }

    private fun logIn() {
        val persistence = Persistence.instance
        persistence.saveValue("client_phone", "+77011234567", false)
        persistence.setFirmId(1)
        persistence.setServiceId(1)
        persistence.saveValue("sikswsip", "127.0.0.1", false)
        persistence.saveValue("sikswsport", ApiConfig.defaultPort.toString(), false)
        runBlocking {
            PasswordRequestClient.invoke().requestSmsPass("+77011234567", "1", "wid")
            val answer = AuthorizationInteractorImpl().checkAuthorization(server.passwordFor("+77011234567", 1))
            assertEquals(true, answer.value)
        }
    }

    @Test
    fun aSavedLoginIsApprovedAndAStaleTokenRenewedFirst() {
        logIn()
        val approver = approver()
        approver.start()
        LoginTestSupport.waitFor("the approval") { statuses.isNotEmpty() }
        assertEquals(ConnectionStatus(true, null), statuses.single())
        assertEquals(listOf(1 to 1), loaded)

        val token = Persistence.instance.getToken()
        // Only ApiConfig.token is overwritten, and the password saved in Persistence stays. The
        // renewal shows as ApiConfig.token no longer being "stale" and as a saved token that
        // differs from the one read just before.
        ApiConfig.token = "stale"
        approver.start()
        LoginTestSupport.waitFor("the second approval") { statuses.size == 2 }
        assertEquals(ConnectionStatus(true, null), statuses[1])
        assertNotEquals("stale", ApiConfig.token)
        assertNotEquals(token, Persistence.instance.getToken())
    }

    @Test
    fun aSavedAddressWithoutAServerGoesToTheChooser() {
        // There is no logIn here. startServer cleared Persistence, so start() runs on empty
        // settings, and the loaded list must stay empty.
        approver().start()
        LoginTestSupport.waitFor("the refusal") { statuses.isNotEmpty() }
        assertEquals(ConnectionStatus(false, ConnectionState.ConnectionStateBase.ConnectedState.INSTANCE), statuses.single())
        assertEquals(emptyList<Pair<Int, Int>>(), loaded)
    }
}
