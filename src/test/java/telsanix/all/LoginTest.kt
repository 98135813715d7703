package telsanix.all

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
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
import stubs.server.TaxiServer
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.all.ui.registration.EnterActivity
import telsanix.global_sev.R
import unnamed.LoginTestSupport
import unnamed.Persistence

/**
 * The login as the user goes through it, from a fresh start: the chooser's Kyrgyzstan,
 * Bishkek with its one firm Ala-Too Taxi (firm 3, service 4), then the phone typed in the country's mask, the
 * password asked for the way the firm offers (Bishkek: SMS or a call, Osh Express: only a call),
 * the code the server stand-in made typed in: authorized (the token saved, the hand-off to
 * AuthorizedActivity); a wrong code shows the error and stays; a phone that doesn't fill the mask
 * can't be sent; a server failing after the login shows the start's failure card.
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

    /** Taps a view the user sees. */
    private fun tap(view: View) {
        assertTrue(view.isShown)
        view.performClick()
    }

    private fun choose(activity: EnterActivity, title: String) {
        LoginTestSupport.waitFor(title) { title in rows(activity) }
        val list = activity.findViewById<RecyclerView>(R.id.service_choose_items)!!
        tap(list.findViewHolderForAdapterPosition(rows(activity).indexOf(title))!!.itemView)
    }

    /** From a fresh start: the chooser, Kyrgyzstan, the town (its one firm); then the phone step. */
    private fun startAtThePhone(town: String = "Bishkek"): EnterActivity {
        val activity = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
        choose(activity, "Kyrgyzstan")
        // The town's only firm (Bishkek: Ala-Too Taxi, Osh: Osh Express) is chosen with the town.
        choose(activity, town)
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

    private fun requestTheCodeBySms(activity: EnterActivity) {
        LoginTestSupport.requestTheCode(activity, "By SMS")
    }

    /** Types the code and waits for the hand-off to AuthorizedActivity (after the keyboard closes, 75 ms on the main looper's clock). */
    private fun logIn(activity: EnterActivity, code: String) {
        enterCode(activity, code)
        LoginTestSupport.waitFor("the hand-off") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).peekNextStartedActivity() != null
        }
        assertEquals(AuthorizedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun enterCode(activity: EnterActivity, code: String) {
        activity.findViewById<TextView>(R.id.enter_password_pin_view)!!.text = code
    }

    @Test
    fun bishkekOffersSmsAndCallAndTheCodeByCallAuthorizesAndHandsOffToTheMainScreen() {
        val activity = startAtThePhone()
        type(activity, "700123456")
        assertTrue(activity.findViewById<View>(R.id.enter_phone_next)!!.isEnabled)
        assertEquals(listOf("By SMS", "By a call"), LoginTestSupport.requestTheCode(activity, "By a call"))
        val code = server.passwordFor(phone, 3)
        assertTrue(code.isNotEmpty())
        assertTrue(texts(activity.window.decorView).any { it.startsWith("Enter the password the call to") })
        // Once the timer runs out (45 s on the main looper's clock) both ways are offered again.
        LoginTestSupport.waitFor("the resend buttons") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.findViewById<View>(R.id.enter_password_one_more_call_root)!!.isShown
        }
        assertTrue(activity.findViewById<View>(R.id.enter_password_one_more_sms_root)!!.isShown)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Send an SMS again", "Call me again")))

        logIn(activity, code)
        assertTrue(activity.isFinishing)
        assertTrue(Persistence.instance.token.isNotEmpty())
        assertEquals(phone, Persistence.instance.getString("client_phone")?.filter { it == '+' || it.isDigit() })
    }

    @Test
    fun oshExpressCallsAtOnceAndItsCodeLogsIn() {
        val activity = startAtThePhone("Osh")
        type(activity, "700123456")
        // Its only method: no choice offered.
        assertEquals(emptyList<String>(), LoginTestSupport.requestTheCode(activity, "By a call"))
        logIn(activity, server.passwordFor(phone, 4))
        assertEquals(4, Persistence.instance.firmId)
    }

    /**
     * Logged in, the firm's server then answers every call with an error: the next start shows the
     * failure card with the dispatcher's call, and retry opens the main screen once it answers.
     */
    @Test
    fun aFailingServerShowsTheFailureCardWhoseRetryOpensTheMainScreen() {
        val activity = startAtThePhone()
        type(activity, "700123456")
        requestTheCodeBySms(activity)
        logIn(activity, server.passwordFor(phone, 3))
        val port = server.port
        server.stop()
        val failing = TaxiServer(JsonObject())
        failing.start(port)
        try {
            val next = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
            LoginTestSupport.waitFor("the failure card") { next.findViewById<View>(R.id.init_connect_fail_card_view)!!.isShown }
            val shown = texts(next.window.decorView)
            assertTrue(shown.toString(), shown.any { it.contains("127.0.0.1:$port") })
            assertTrue(shown.containsAll(listOf("Try again", "Call the dispatcher")))

            tap(next.findViewById(R.id.init_connect_fail_dispatcher_call)!!)
            val dial = shadowOf(next).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertTrue(dial.data.toString().contains("+996312000000"))

            failing.stop()
            server.start(port)
            tap(next.findViewById(R.id.init_connect_fail_repeat)!!)
            LoginTestSupport.waitFor("the main screen") { shadowOf(next).peekNextStartedActivity() != null }
            assertEquals(AuthorizedActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
        } finally {
            failing.stop()
        }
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
        tap(next)
        LoginTestSupport.waitFor("the click's effects") { true }
        assertNull(LoginTestSupport.methodDialog())
        assertNull(activity.findViewById<View>(R.id.enter_password_pin_view))
        assertNull(server.passwordFor(phone, 3))
    }
}
