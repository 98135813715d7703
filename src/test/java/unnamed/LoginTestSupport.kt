package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.TaxiServer
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.all.ui.registration.EnterActivity
import telsanix.global_sev.R

/** The app's strings read from the test's context (what ResourceStrings does in the app). */
class ContextStrings(private val context: Context) : ResourcesManager() {
    override fun describe(error: ErrorKind): String = error.name

    override fun getStringArray2(resId: Int): Array<String> = context.resources.getStringArray(resId)

    override fun format(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    override fun getString(resId: Int): String = context.getString(resId)

    override fun getInt(resId: Int): Int = context.resources.getInteger(resId)

    override fun getResId(classRStringName: String): Int =
        context.resources.getIdentifier(classRStringName, "string", context.packageName)
}

/** The saved service info a user has before choosing anything. */
open class FreshServiceInfo(private val baseUrl: String = "") : ServiceInfoProvider {
    override fun getTown() = ""
    override fun getService() = ""
    override fun getBaseUrl() = baseUrl
    override fun getSelectedCountryName() = ""
    override fun addClearSelectionCallback(callback: () -> Unit) {}
    override fun getDispatcherPhone() = ""
    override fun getCity() = ""
    override fun canChangeBonus() = false
    override val cancelReasons: List<String> = emptyList()
    override fun driverAppLink() = ""
    override fun appName() = ""
}

object LoginTestSupport {
    /**
     * Starts the server stand-in and points the app's network layer at it. The saved settings
     * (Persistence's preferences outlive a test) start empty.
     */
    @JvmStatic
    fun startServer(): TaxiServer {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        Persistence.instance.clearAll()
        val server = TaxiServer()
        val port = server.start(0)
        ApiConfig.ip = ""
        ApiConfig.port = -1
        ApiConfig.defaultIp = "127.0.0.1"
        ApiConfig.defaultPort = port
        ApiConfig.token = ""
        return server
    }

    /** Runs the main looper (and lets the network and IO threads work) until the condition holds. */
    @JvmStatic
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The password method dialog (PasswordMethodDialog) while it shows, else null. */
    @JvmStatic
    fun methodDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /**
     * The phone step's next; with the firm's two methods the dialog offers them (its items are
     * returned) and method is tapped; with one the password step opens at once.
     */
    @JvmStatic
    fun requestTheCode(activity: Activity, method: String): List<String> {
        val next = activity.findViewById<View>(R.id.enter_phone_next)!!
        assertTrue(next.isShown)
        next.performClick()
        val pin = { activity.findViewById<View>(R.id.enter_password_pin_view) != null }
        waitFor("the methods or the password step") { methodDialog() != null || pin() }
        val offered = ArrayList<String>()
        methodDialog()?.let { dialog ->
            val list = dialog.listView
            waitFor("the methods") { list.childCount > 0 }
            val items = (0 until list.childCount).map { list.getChildAt(it) as TextView }
            items.forEach { offered.add(it.text.toString()) }
            val item = items.first { it.text.toString() == method }
            assertTrue(item.isShown)
            list.performItemClick(item, items.indexOf(item), 0)
        }
        waitFor("the password step") { pin() }
        return offered
    }

    /** The texts of the shown TextViews under view, as the user reads them. */
    @JvmStatic
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The shown view under root whose own text is text. */
    @JvmStatic
    fun shownText(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * The phone step as the user goes through it: the digits after the country code typed into
     * the country's mask, the code asked for by SMS, then the code the server made; returns the
     * intent the login hands off with.
     */
    @JvmStatic
    fun logInAtThePhoneStep(enter: Activity, digits: String, code: () -> String): Intent {
        waitFor("the phone step with the country's mask") {
            enter.findViewById<TextView>(R.id.uepw_selected_country)?.text?.isNotEmpty() == true &&
                enter.findViewById<EditText>(R.id.uepw_phone_number_text_field)?.isEnabled == true
        }
        val field = enter.findViewById<EditText>(R.id.uepw_phone_number_text_field)!!
        digits.forEach { field.text.append(it) }
        shadowOf(Looper.getMainLooper()).idle()
        requestTheCode(enter, "By SMS")
        enter.findViewById<TextView>(R.id.enter_password_pin_view)!!.text = code()
        waitFor("the hand-off") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(enter).peekNextStartedActivity() != null
        }
        return shadowOf(enter).nextStartedActivity
    }

    /** A tap on a view the user sees: shown, with a width and a height. */
    @JvmStatic
    fun tap(view: View) {
        assertTrue("shown with a size: $view", view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
    }

    /**
     * From the launcher (opened with link, if any): the service chooser's rows with the titles in
     * turn, then the phone step (logInAtThePhoneStep); returns the main screen the login hands off
     * to, set up.
     */
    @JvmStatic
    @JvmOverloads
    fun logInFromTheLauncher(titles: List<String>, digits: String, link: Uri? = null, code: () -> String): ActivityController<AuthorizedActivity> {
        val enter = Robolectric.buildActivity(EnterActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, it) }).setup().get()
        for (title in titles) {
            val row = {
                enter.findViewById<RecyclerView>(R.id.service_choose_items)?.let { rv ->
                    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
                    rv.layout(0, 0, 1000, 3000)
                    (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
                        .firstOrNull { it.findViewById<TextView>(R.id.choose_service_item_title)?.text?.toString() == title }
                }
            }
            waitFor(title) { row() != null }
            tap(row()!!)
        }
        return Robolectric.buildActivity(AuthorizedActivity::class.java, logInAtThePhoneStep(enter, digits, code)).setup()
    }

    /**
     * The main screen as a new user of Alma Comfort reaches it, with the location permission:
     * logInFromTheLauncher (Kazakhstan, Almaty, Alma Comfort), once its first load and the address
     * under the map's centre came.
     */
    @JvmStatic
    @JvmOverloads
    fun logIn(server: TaxiServer, link: Uri? = null): ActivityController<AuthorizedActivity> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = logInFromTheLauncher(listOf("Kazakhstan", "Almaty", "Alma Comfort"), "7011234567", link) {
            server.passwordFor("+77011234567", 1)
        }
        val activity = controller.get()
        waitFor("the first load and the address under the map's centre") {
            activity.createdOrdersViewModel.statusLive.value != null &&
                activity.currentOrderViewModel.pointsStateLive.value?.list?.isNotEmpty() == true
        }
        return controller
    }
}
