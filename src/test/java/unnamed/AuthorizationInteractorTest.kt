/*
 * Logs in with the SMS password that a TaxiServer issued, going through
 * AuthorizationInteractorImpl and the real clients. setUp loads firm 3/4 from the server and
 * applies it, then stores the formatted phone in Persistence before any request. sendSms requests
 * a password and reads back the one the server issued for the phone. The tests cover a refused and
 * an accepted password, the token kept in ApiConfig and Persistence, the authorizing flags
 * emitted, a later silent login, and the connection error when the server is down.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/** The login with the password the server sent, through the interactor and the real client. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class AuthorizationInteractorTest {
    private lateinit var server: TaxiServer
    /**
     * This is the digits-only form that server.passwordFor looks up, while Persistence holds the
     * formatted one.
     */
    private val phone = "+996700123456"

    @Before
    fun setUp() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        server = LoginTestSupport.startServer()
        // The !! fails setUp when the server returns no firm for ids 3 and 4.
        val firm = runBlocking { ServiceChooseClientImpl().getFirmByIds(3, 4) }!!
        Persistence.instance.applyFirm(firm)
        Persistence.instance.saveValue("client_phone", "+996 (700) 123-456", false)
        Persistence.instance.saveValue("dbgiw", "", false)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun sendSms(): String {
        runBlocking { PasswordRequestClient().requestSmsPass(Persistence.instance.formattedPhone, "3", "wid") }
        return server.passwordFor(phone, 3)
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSavesTheToken() {
        val interactor = AuthorizationInteractorImpl()
        val authorizing = mutableListOf<Boolean>()
        interactor.observeAuthState().subscribe { authorizing.add(it) }
        val password = sendSms()

        // This picks a password that can never be the issued one: "1111" if the server issued
        // "0000", and "0000" otherwise.
        val wrong = runBlocking { interactor.checkAuthorization(if (password == "0000") "1111" else "0000") }
        assertFalse(wrong.value)
        assertEquals(AuthorizationApi.AuthorizationError.AUTH_FAIL, wrong.error)

        val right = runBlocking { interactor.checkAuthorization(password) }
        assertTrue(right.value)
        assertNull(right.error)
        val token = ApiConfig.token
        assertTrue(token.isNotEmpty())
        assertEquals(token, Persistence.instance.token)
        // The list is a false at subscription, then a true and a false around each of the two
        // checkAuthorization calls.
        assertEquals(listOf(false, true, false, true, false), authorizing)

        // A later silent login reuses the saved hash of the accepted password.
        val again = runBlocking { interactor.requestAuthorization() }
        assertTrue(again.value)
        // A token that differs from the one the password login saved shows that the silent login
        // made a fresh request.
        assertNotEquals(token, ApiConfig.token)
    }

    @Test
    fun unreachableServerGivesTheConnectionError() {
        val password = sendSms()
        // The server is stopped after the SMS request, so the check fails at the connection rather
        // than at the password.
        server.stop()
        val result = runBlocking { AuthorizationInteractorImpl().checkAuthorization(password) }
        assertFalse(result.value)
        assertEquals(ErrorKind.CONNECTION_ERROR, result.error)
    }
}
