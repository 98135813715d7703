/*
 * Goes through the whole login from EnterActivity, with the database singleton dropped and a local
 * TaxiServer, then uses the side menu of the AuthorizedActivity the login leads to. logIn taps the
 * chooser's rows and passes the phone step with the code held by the server. It then builds the
 * main screen from the hand-off intent and waits until that screen has loaded and connected. Some
 * tests first set up server state with raw HTTP posts under a token of their own, then clear
 * ApiConfig.token so the login through the screens starts without one. layOut forces a 1080x1920
 * pass, so rows and texts can be looked up.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.all.TelsaNixDatabase
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.all.ui.registration.EnterActivity
import telsanix.all.ui.secondary_screens.help_new.HelpActivity
import telsanix.global_sev.R
import unnamed.LoginTestSupport.texts
import unnamed.LoginTestSupport.shownText

/**
 * The side menu's promo codes, news, ride history, help and About as a user reaches them: from the
 * launcher (EnterActivity) through the login to the main screen, then the drawer's entries and the
 * screens' controls, each tapped only while shown; what the screens show is read from them.
 */
@RunWith(AppTestRunner::class)
class SideMenuScreensTest {
    private lateinit var server: TaxiServer
    private var main: ActivityController<AuthorizedActivity>? = null
    private val phone = "+996700123456"

    @Before
    fun setUp() {
        // Drops the database instance left by earlier tests before this test's login.
        TelsaNixDatabase.instance = null
        server = LoginTestSupport.startServer()
    }

    @After
    fun tearDown() {
        // main is still null if a test fails before logIn builds the main screen, hence the safe
        // calls.
        main?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * EXACTLY specs fix the size regardless of content; layout then places the children, so
     * RecyclerViews create holders for the rows that fit.
     */
    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun tap(view: View?) {
        // A view that is null, hidden or detached fails the test instead of being clicked.
        assertTrue("shown: $view", view!!.isShown)
        view.performClick()
        idle()
    }

    private fun decor() = main!!.get().window.decorView

    /**
     * The !! fails the test when no fragment has that tag.
     */
    private fun screen(tag: String): View = main!!.get().supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    /** A chooser row by its title, laid out so that it is there to tap. */
    private fun chooserRow(activity: EnterActivity, title: String): View? {
        // Null until the chooser's list is in the activity; waitFor keeps retrying.
        val list = activity.findViewById<RecyclerView>(R.id.service_choose_items) ?: return null
        layOut(activity.window.decorView)
        // Considers only rows with a view holder after layout, matching their title exactly.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.choose_service_item_title)?.text?.toString() == title }
    }

    /**
     * From the launcher (with link as its data, if any): the chooser's Kyrgyzstan and Bishkek, the
     * phone, the code sent by SMS; then the main screen the login hands off to, settled.
     */
    private fun logIn(link: Uri? = null): AuthorizedActivity {
        // With no link, setData(null) leaves the intent without data.
        val intent = Intent(RuntimeEnvironment.getApplication(), EnterActivity::class.java).setData(link)
        val enter = Robolectric.buildActivity(EnterActivity::class.java, intent).setup().get()
        // Each title is waited for on its own, because the towns load only after the country tap.
        for (title in listOf("Kyrgyzstan", "Bishkek")) {
            LoginTestSupport.waitFor(title) { chooserRow(enter, title) != null }
            tap(chooserRow(enter, title))
        }
        // The lambda asks the server for the phone's password; the call returns the intent the
        // login would start the main screen with.
        val handOff = LoginTestSupport.logInAtThePhoneStep(enter, "700123456") { server.passwordFor(phone, 3) }
        main = Robolectric.buildActivity(AuthorizedActivity::class.java, handOff).setup()
        val activity = main!!.get()
        // This screen's socket (the process-wide connection state keeps the sources of the tests before).
        LoginTestSupport.waitFor("the first load and the socket") {
            // A non-null statusLive means the first created-orders load has answered.
            activity.createdOrdersViewModel.statusLive.value != null &&
                activity.appInitializrViewModel.socketManager.observeConnectivity().value == true
        }
        return activity
    }

    /** Runs the drawer's slide to its end. */
    private fun settleDrawer(activity: AuthorizedActivity) {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.binding.drawerLayout.computeScroll()
        }
        idle()
    }

    /** The menu button, then the side menu's entry with the title. */
    private fun openMenuEntry(activity: AuthorizedActivity, title: String) {
        tap(activity.toolbarBinding.menuButton)
        settleDrawer(activity)
        // The drawer must be fully open before its entry is looked up and tapped.
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        tap(shownText(screen("SecondaryFeaturesFragment"), title))
        settleDrawer(activity)
    }

    /** A request to the server stand-in as the phone whose token is given. */
    private fun post(token: String, path: String, vararg form: Pair<String, String>): String {
        // Builds a form from the pairs, e.g. "promocode" to a code gives one field named
        // promocode.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(ApiClientFactory.baseUrl() + path)
            .header("Authorization", "Bearer $token").post(body).build()
        // execute is synchronous; use closes the response after the body is read.
        return OkHttpClient().newCall(request).execute().use { it.body()!!.string() }
    }

    @Test
    fun promoCodesShowTheCodeAndTheInvitedFriendAndSendWhoInvitedYou() {
        // Before this login: the user's code made (the server makes it when first asked), and a
        // friend who gave it.
        val friend = "+996700999888"
        // A token for the user obtained without the screens, used only for the posts below.
        val userToken = LoggedInServer.login(server, phone, 3, 4)
        post(userToken, "promo/fetch_promo_code")
        val friendToken = LoggedInServer.login(server, friend, 3, 4)
        post(friendToken, "promo/fetch_promo_code")
        // The friend enters the user's code, so the user has one invited friend before the login.
        post(friendToken, "client/set_friend_promocode", "promocode" to "996700123456")
        // Cleared so the login through the screens below starts without a token.
        ApiConfig.token = ""
        val activity = logIn()

        openMenuEntry(activity, activity.getString(R.string.secondary_features_promo))
        val promo = screen("PromocodeFragment")
        LoginTestSupport.waitFor("the code and the action") {
            "996700123456" in texts(promo) && "Both of you get 500 bonuses." in texts(promo)
        }

        tap(promo.findViewById(R.id.promocode_invited_friends))
        LoginTestSupport.waitFor("the invited friend") {
            // Laid out inside the wait, because the list fills only after the server answers and
            // rows need a layout pass each time.
            layOut(decor())
            friend in texts(screen("InvitedFriendsFragment"))
        }
        activity.onBackPressed()
        idle()

        // Who invited the user: the friend's code, typed into the first card and sent.
        val cards = promo.findViewById<RecyclerView>(R.id.who_invited_you_list)
        layOut(decor())
        // Two cards, in order: a friend's code first, then a driver's number.
        assertEquals(listOf(activity.getString(R.string.who_invited_you_friend), activity.getString(R.string.who_invited_you_driver)),
            (0 until cards.childCount).map { cards.getChildAt(it).findViewById<TextView>(R.id.who_invited_you_item_title).text.toString() })
        val card = cards.getChildAt(0)
        card.findViewById<EditText>(R.id.who_invited_you_item_edit_text).setText("996700999888")
        tap(card.findViewById(R.id.who_invited_you_item_confirm))
        // The card list is hidden once a code is accepted.
        LoginTestSupport.waitFor("the code taken") { !cards.isShown }
        // Checked from the friend's side on the server: the user is now among the friend's invited
        // friends.
        assertTrue(post(friendToken, "promo/fetch_invited_friends_list").contains(phone))
    }

    @Test
    fun newsListsTheServersNewsATapOpensItsBodyAndAShowNewsLinkOpensThatNews() {
        // The link goes in as the launcher's data; after the login the main screen opens that news
        // over itself.
        val activity = logIn(Uri.parse("telsanix-client://showNews?newsId=1"))
        // The link's news, opened over the main screen.
        LoginTestSupport.waitFor("the linked news") {
            activity.supportFragmentManager.findFragmentByTag("NewsBodyFragment")?.view
                ?.findViewById<Toolbar>(R.id.news_body_toolbar)?.title == "Night tariff"
        }
        // The date as the app formats it from the server's news.
        assertTrue("10 January, 12:00" in texts(screen("NewsBodyFragment")))
        activity.onBackPressed()
        idle()

        openMenuEntry(activity, activity.getString(R.string.secondary_features_news))
        val list = screen("NewsFragment").findViewById<RecyclerView>(R.id.news_list)
        LoginTestSupport.waitFor("the news list") {
            layOut(decor())
            listOf("Night tariff", "Invite a friend").all { it in texts(list) }
        }
        // findContainingItemView climbs from the title text to its row, and the row is what gets
        // tapped.
        tap(list.findContainingItemView(shownText(list, "Invite a friend")!!))
        LoginTestSupport.waitFor("the news body") {
            screen("NewsBodyFragment").findViewById<Toolbar>(R.id.news_body_toolbar).title == "Invite a friend"
        }
        val body = screen("NewsBodyFragment")
        assertTrue(body.isShown)
        assertTrue("01 February, 09:30" in texts(body))
    }

    @Test
    fun rideHistoryListsTheFinishedRideShowsItsDetailsAndCallsAndRepeatsIt() {
        // Before this login: a ride of the user from Chuy to Manas Avenue, finished by its driver.
        val token = LoggedInServer.login(server, phone, 3, 4)
        val created = post(token, "order/create", "json" to """{"points": [
            {"street": "Chuy Avenue", "house": "1", "x": 42.87, "y": 74.59},
            {"street": "Manas Avenue", "house": "40", "x": 42.86, "y": 74.58}]}""")
        // The reply's data.id is the order, marked completed so it appears in the history.
        server.setOrderState(com.google.gson.JsonParser.parseString(created).asJsonObject
            .getAsJsonObject("data").get("id").asInt, "completed")
        ApiConfig.token = ""
        val activity = logIn()

        openMenuEntry(activity, activity.getString(R.string.secondary_features_history))
        val list = screen("LastRidesFragment").findViewById<RecyclerView>(R.id.last_rides_list)
        LoginTestSupport.waitFor("the finished ride") {
            layOut(decor())
            // Requires exactly one row, with the route's first street in its text.
            list.childCount == 1 && texts(list).any { it.contains("Chuy Avenue") }
        }
        val row = list.getChildAt(0)

        tap(row)
        LoginTestSupport.waitFor("the ride's details") {
            activity.supportFragmentManager.findFragmentByTag("AllOrderHistoryFragment")?.view?.let {
                layOut(decor())
                "Bakyt" in texts(it) && "Honda Fit, blue" in texts(it).joinToString()
            } == true
        }
        activity.onBackPressed()
        idle()

        tap(row.findViewById(R.id.last_rides_call_driver))
        // nextStartedActivity takes the intent Robolectric recorded for the call button.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+996700000103", dial.dataString)

        tap(row.findViewById(R.id.last_rides_rate_ride))
        LoginTestSupport.waitFor("the rating") { activity.supportFragmentManager.findFragmentByTag("RateMyRide")?.view?.isShown == true }
        activity.onBackPressed()
        idle()

        // Repeat: back on the main screen with the ride's route.
        tap(row.findViewById(R.id.last_rides_repeat_ride))
        // Repeating pops every fragment, leaving the main screen with an empty back stack.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        LoginTestSupport.waitFor("the route") {
            activity.currentOrderViewModel.pointsStateLive.value?.list?.map { it.street } == listOf("Chuy Avenue", "Manas Avenue")
        }
    }

    @Test
    fun helpFromTheMenuOpensItsTopics() {
        val activity = logIn()
        openMenuEntry(activity, activity.getString(R.string.secondary_features_help))
        // Help starts an activity, which Robolectric records rather than runs, so it is built here
        // from the recorded intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, started.component!!.className)
        val help = Robolectric.buildActivity(HelpActivity::class.java, started).setup().get()
        LoginTestSupport.waitFor("the topics") {
            layOut(help.window.decorView)
            "Problems with an order" in texts(help.window.decorView)
        }
    }

    @Test
    fun aboutOpensTheTermsThePartnerPageAndTheRatingAndTellsWhenTheTermsCannotLoad() {
        val activity = logIn()
        openMenuEntry(activity, activity.getString(R.string.secondary_features_about))
        val about = screen("AboutAppFragment")
        // The version string formatted with the build's version name and code.
        assertTrue(activity.getString(R.string.app_version, "1.102 (202)") in texts(about))

        tap(shownText(about, activity.getString(R.string.about_app_public_ofert)))
        val terms = screen("WebViewOfertFragment").findViewById<LinearLayout>(R.id.web_view_ofert_container)
        LoginTestSupport.waitFor("the terms") { terms.childCount == 1 }
        val page = terms.getChildAt(0) as WebView
        assertTrue(page.isShown)
        // The terms arrive as HTML handed to the WebView as data; the shadow records the last data
        // loaded.
        assertTrue(shadowOf(page).lastLoadData.data.contains("<h1>Terms of use</h1>"))
        activity.onBackPressed()
        idle()

        tap(shownText(about, activity.getString(R.string.about_app_partner_info)))
        val partner = screen("TelsaNixPartnerRegisterForm")
        assertTrue(activity.getString(R.string.about_app_partner_info) in texts(partner))
        tap(partner.findViewById(R.id.partner_register_form_back))
        // The back button removes the partner form from the manager.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("TelsaNixPartnerRegisterForm") == null)

        tap(about.findViewById(R.id.about_app_rate_on_google_play))
        // The rating opens a store page whose link ends with this app's package id.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("id=" + activity.packageName))

        // The server gone, the terms page says so.
        server.stop()
        // The terms are opened again with no server, so their load fails and the connection error
        // text is shown.
        tap(shownText(about, activity.getString(R.string.about_app_public_ofert)))
        LoginTestSupport.waitFor("the connection error") {
            activity.getString(R.string.error_could_not_connect_internet) in texts(decor())
        }
    }
}
