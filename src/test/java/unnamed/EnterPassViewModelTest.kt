package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/**
 * The password screen's view model: the typed password checked by the login interactor against
 * the server stand-in (HandlePasswordCoroutine), the repeat offer on a wrong one, the close and the
 * saved token on the right one; the resend timer and the methods the firm's flags leave.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class EnterPassViewModelTest {
    private lateinit var server: TaxiServer
    private val phone = "+996700123456"
    /**
     * The timer starts at 45; setting it to 0 ends the countdown.
     */
    private val seconds = MutableLiveData(45)
    private val requested = mutableListOf<LimitController.ActionType>()

    /** The password request side: the password is on its way, the timer is the test's. */
    private val requests = object : LimitController {
        override fun getRemainingSeconds(): LiveData<Int> = seconds
        override fun getSentCount(): LiveData<Int> = MutableLiveData(1)
        override fun sendMessage(type: LimitController.ActionType, callback: (PasswordRequestResult) -> Unit) {
            requested.add(type)
            // Replies at once with success, so any screen change after a request can be read right
            // away.
            callback(PasswordRequestResult(type, true, null, ""))
        }
    }

    @Before
    fun setUp() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        server = LoginTestSupport.startServer()
        val firm = runBlocking { ServiceChooseClientImpl().getFirmByIds(3, 4) }!!
        Persistence.instance.applyFirm(firm)
        Persistence.instance.saveValue("client_phone", "+996 (700) 123-456", false)
        Persistence.instance.saveValue("token", "", false)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun viewModel(): EnterPassViewModel =
        EnterPassViewModel(requests, AuthorizationInteractorImpl(), ContextStrings(RuntimeEnvironment.getApplication())).apply {
            activatedPasswordMethod = PasswordMethod(LimitController.ActionType.SMS)
        }

    @Test
    fun wrongPasswordOffersToRepeatThenTheRightOneClosesWithTheToken() {
        // The password requests as the app makes them (PasswordRequestInteractorImpl to the server).
        val viewModel = EnterPassViewModel(PasswordRequestInteractorImpl(), AuthorizationInteractorImpl(), ContextStrings(RuntimeEnvironment.getApplication())).apply {
            activatedPasswordMethod = PasswordMethod(LimitController.ActionType.SMS)
        }
        val events = mutableListOf<EnterPassViewModel.Event>()
        viewModel.events.observeForever(Observer { events.add(it) })
        viewModel.requestPassword(1)
        // A positive timer shows that the SMS request reached the server and the countdown has
        // started.
        LoginTestSupport.waitFor("the SMS and its timer") { (viewModel.screenState.value?.seconds ?: 0) > 0 }
        val password = server.passwordFor(phone, 3)
        val screen = viewModel.screenState.value!!
        assertTrue(screen.description, screen.description.contains("+996 (700) 123-456"))
        // While the timer runs, the error line shows and the resend methods stay hidden.
        assertTrue(screen.errorVisible)
        assertFalse(screen.methodsVisible)

        // Always differs from the real password: if the real one is "0000", "1111" is used
        // instead.
        val wrong = if (password == "0000") "1111" else "0000"
        viewModel.checkPassword(wrong)
        // Loading is set as soon as the check starts, before the server answers.
        assertEquals(true, viewModel.loadingState.value)
        LoginTestSupport.waitFor("the refusal") { events.isNotEmpty() }
        val refusal = events[0] as EnterPassViewModel.Event.ShowError
        assertEquals("Authentication failed. Check the password and try again", refusal.title)
        assertEquals(false, viewModel.loadingState.value)
        // A refusal leaves the saved token empty.
        assertEquals("", Persistence.instance.token)

        // "Try again" runs the check again; with the right password the screen closes.
        viewModel.onAction(EnterPassViewModel.Action.Retry(password))
        // The Retry action carries the right password, so its check ends in a second event.
        LoginTestSupport.waitFor("the close") { events.size == 2 }
        assertEquals(EnterPassViewModel.Event.Close, events[1])
        assertTrue(Persistence.instance.token.isNotEmpty())
        // The saved token is also the one that ApiConfig sends.
        assertEquals(ApiConfig.token, Persistence.instance.token)
    }

    @Test
    fun afterTheTimerTheResendMethodsShowWithoutTheHiddenOnes() {
        val viewModel = viewModel()
        // With SMS hidden, only Call can be offered once the timer ends.
        viewModel.hiddenMethods.add(EnterPassViewModel.PasswordMethod.Sms)
        viewModel.requestPassword(1)
        // Setting the timer on the main thread updates screenState at once, so it can be read
        // without waiting.
        seconds.value = 0
        val screen = viewModel.screenState.value!!
        assertFalse(screen.errorVisible)
        assertTrue(screen.methodsVisible)
        assertEquals(listOf(EnterPassViewModel.PasswordMethod.Call), screen.methods)

        // A call asked again: "haven't got the password" joins the methods.
        viewModel.onAction(EnterPassViewModel.Action.RequestPassword)
        // The repeated request uses the one method left, CALL. Afterwards "haven't got the
        // password" (NotGot) joins the methods and the description names the call.
        assertEquals(LimitController.ActionType.CALL, requested.last())
        assertEquals(
            listOf(EnterPassViewModel.PasswordMethod.Call, EnterPassViewModel.PasswordMethod.NotGot),
            viewModel.screenState.value!!.methods
        )
        assertTrue(viewModel.screenState.value!!.description.startsWith("Enter the password the call"))
    }
}
