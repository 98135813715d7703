package unnamed

import android.app.Application
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/**
 * The login steps' view model: the phone saved, the ways the firm allows offered in
 * PasswordMethodDialog, the chosen one requested, then the password step; a refusal shows its
 * message.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class EnterPhoneAndPassViewModelTest {
    private val requested = mutableListOf<LimitController.ActionType>()
    /**
     * By default each request succeeds for the type asked.
     */
    private var answer: (LimitController.ActionType) -> PasswordRequestResult = { PasswordRequestResult(it, true, null, "") }

    private val requests = object : LimitController {
        override fun getRemainingSeconds(): LiveData<Int> = MutableLiveData(0)
        override fun getSentCount(): LiveData<Int> = MutableLiveData(0)
        override fun sendMessage(type: LimitController.ActionType, callback: (PasswordRequestResult) -> Unit) {
            requested.add(type)
            callback(answer(type))
        }
    }

    private lateinit var viewModel: EnterPhoneAndPassViewModel
    private val events = mutableListOf<EnterPhoneAndPassViewModel.Event>()
    private val screens = mutableListOf<EnterPhoneAndPassViewModel.Screen>()

    @Before
    fun setUp() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        // Both flags are reset because Persistence.instance is shared and the second test sets
        // prevent_listen_password_new to true.
        Persistence.instance.saveValue("hide_sms_new", false, false)
        Persistence.instance.saveValue("prevent_listen_password_new", false, false)
        viewModel = EnterPhoneAndPassViewModel(requests, ContextStrings(RuntimeEnvironment.getApplication()))
        viewModel.events.observeForever(Observer { events.add(it) })
        viewModel.screen.observeForever(Observer { screens.add(it) })
    }

    @Test
    fun bothWaysAreOfferedAndTheChosenOneOpensThePasswordStep() {
        viewModel.onPhoneEntered("+996 (700) 123-456")
        // The saved phone drops the spaces and brackets: "+996 (700) 123-456" becomes
        // "+996700123456".
        assertEquals("+996700123456", Persistence.instance.formattedPhone)
        val offer = events.single() as EnterPhoneAndPassViewModel.Event.ShowPasswordMethods
        assertEquals(listOf(LimitController.ActionType.SMS, LimitController.ActionType.CALL), offer.methods.map { it.type })
        // Offering the ways requests nothing; the request waits for the user's choice.
        assertTrue(requested.isEmpty())

        // The dialog as EnterPhoneAndPassFragment shows it; a call is chosen.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup(), so the dialog is built with the app theme.
        val host = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.setup()
        // The dialog reads its methods and its selection callback from the host activity under
        // these keys, so both are put in place before it is shown.
        ResourcesManager.putToActivity(host, "PasswordMethodDialog::methodsList", offer.methods)
        ResourcesManager.putToActivity(host, "PasswordMethodDialog::selectedMethodCallback", { method: PasswordMethod ->
            viewModel.onMethodSelected(method)
        })
        val dialog = PasswordMethodDialog()
        dialog.showIn(host.supportFragmentManager, 0, "pasmwdlg")
        // Idling lets the fragment manager create the dialog, so its AlertDialog and list exist.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list: ListView = (dialog.dialog as AlertDialog).listView
        // Item 1 is the call, matching the order SMS, CALL in the offer.
        assertEquals("By a call", list.adapter.getItem(1))
        list.performItemClick(list.getChildAt(1), 1, 1)

        assertEquals(listOf(LimitController.ActionType.CALL), requested)
        // Progress is hidden again once the reply comes back.
        assertEquals(false, viewModel.progressVisible.value)
        val step = screens.single() as EnterPhoneAndPassViewModel.Screen.EnterPassword
        assertEquals(LimitController.ActionType.CALL, step.passwordMethod.type)
    }

    @Test
    fun theOnlyWayIsRequestedAtOnceAndARefusalShowsItsMessage() {
        Persistence.instance.saveValue("prevent_listen_password_new", true, false)
        // Every request is now refused with EXCEED and the server's message.
        answer = { PasswordRequestResult(it, false, LimitController.LimitStatus.EXCEED, "Too many SMS today") }
        viewModel.onPhoneEntered("+996 (700) 123-456")
        // With prevent_listen_password_new set, SMS is the only way, and it is requested straight
        // away with no offer.
        assertEquals(listOf(LimitController.ActionType.SMS), requested)
        val error = events.single() as EnterPhoneAndPassViewModel.Event.ShowError
        assertEquals("Too many SMS today", error.message)
        // A refusal does not move to the password screen.
        assertTrue(screens.isEmpty())
        assertEquals(false, viewModel.progressVisible.value)
    }
}
