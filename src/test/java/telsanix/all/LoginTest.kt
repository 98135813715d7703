package telsanix.all

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.TaxiServer
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.all.ui.registration.EnterActivity
import telsanix.global_sev.R
import unnamed.LoginTestSupport
import unnamed.Persistence

/**
 * The login as the user goes through it, from a fresh start: the chooser's Kyrgyzstan,
 * Bishkek with its one firm Ala-Too Taxi (firm 3, service 4), then the phone typed in the country's mask, the
 * password asked for by SMS, the code the server stand-in made typed in: authorized (the token
 * saved, the hand-off to AuthorizedActivity); a wrong code shows the error and stays; a phone that
 * doesn't fill the mask can't be sent.
 */
@RunWith(AppTestRunner::class)
class LoginTest {
    private lateinit var server: TaxiServer
    private val phone = "+996700123456"

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The chooser's rows (as StartScreenTest reads them). */
    private fun rows(activity: EnterActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.service_choose_items) ?: return emptyList()
        val adapter = list.adapter ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return (0 until adapter.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.choose_service_item_title)?.text?.toString()
        }
    }

    private fun choose(activity: EnterActivity, title: String) {
        LoginTestSupport.waitFor(title) { title in rows(activity) }
        val list = activity.findViewById<RecyclerView>(R.id.service_choose_items)!!
        list.findViewHolderForAdapterPosition(rows(activity).indexOf(title))!!.itemView.performClick()
    }

    /** From a fresh start: the chooser, Kyrgyzstan, Bishkek (its one firm); then the phone step. */
    private fun startAtThePhone(): EnterActivity {
        val activity = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
        choose(activity, "Kyrgyzstan")
        // Bishkek's only firm (Ala-Too Taxi) is chosen with the town.
        choose(activity, "Bishkek")
        LoginTestSupport.waitFor("the phone step with Kyrgyzstan's mask") {
            activity.findViewById<TextView>(R.id.uepw_selected_country)?.text?.isNotEmpty() == true &&
                activity.findViewById<EditText>(R.id.uepw_phone_number_text_field)?.isEnabled == true
        }
        return activity
    }

    /** Types the digits after the country code one by one, as a keyboard does. */
    private fun type(activity: EnterActivity, digits: String) {
        val field = activity.findViewById<EditText>(R.id.uepw_phone_number_text_field)!!
        digits.forEach { field.text.append(it) }
        LoginTestSupport.waitFor("the typed phone") { true }
    }

    /** The phone step's next; SMS in the method dialog when the firm's settings leave two methods. */
    private fun requestTheCodeBySms(activity: EnterActivity) {
        activity.findViewById<View>(R.id.enter_phone_next)!!.performClick()
        val pin = { activity.findViewById<View>(R.id.enter_password_pin_view) != null }
        LoginTestSupport.waitFor("the methods or the password step") {
            ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true || pin()
        }
        if (!pin()) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        }
        LoginTestSupport.waitFor("the password step") { pin() }
    }

    private fun enterCode(activity: EnterActivity, code: String) {
        activity.findViewById<TextView>(R.id.enter_password_pin_view)!!.text = code
    }

    @Test
    fun phoneThenTheCodeAuthorizesAndHandsOffToTheMainScreen() {
        val activity = startAtThePhone()
        type(activity, "700123456")
        assertTrue(activity.findViewById<View>(R.id.enter_phone_next)!!.isEnabled)
        requestTheCodeBySms(activity)
        val code = server.passwordFor(phone, 3)
        assertTrue(code.isNotEmpty())

        enterCode(activity, code)
        // The hand-off waits for the keyboard to close (75 ms on the main looper's clock).
        LoginTestSupport.waitFor("the hand-off") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).peekNextStartedActivity() != null
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthorizedActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(Persistence.instance.token.isNotEmpty())
        assertEquals(phone, Persistence.instance.getString("client_phone")?.filter { it == '+' || it.isDigit() })
    }

    @Test
    fun aWrongCodeShowsTheErrorAndStays() {
        val activity = startAtThePhone()
        type(activity, "700123456")
        requestTheCodeBySms(activity)
        val code = server.passwordFor(phone, 3)
        val wrong = code.map { if (it == '1') '2' else '1' }.joinToString("")

        enterCode(activity, wrong)
        LoginTestSupport.waitFor("the refusal") { texts(activity.window.decorView).any { it.contains("authentication", ignoreCase = true) } }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<View>(R.id.enter_password_pin_view) != null)
        assertEquals("", Persistence.instance.token)
    }

    @Test
    fun aPhoneNotFillingTheMaskCannotBeSent() {
        val activity = startAtThePhone()
        type(activity, "70012")
        val next = activity.findViewById<View>(R.id.enter_phone_next)!!
        assertFalse(next.isEnabled)
        next.performClick()
        LoginTestSupport.waitFor("the click's effects") { true }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(activity.findViewById<View>(R.id.enter_password_pin_view))
        assertNull(server.passwordFor(phone, 3))
    }
}
