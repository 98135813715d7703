/*
 * Runs EnterActivity under Robolectric against a local TaxiServer and checks what the start screen
 * lists, saves and starts. Each test gets its server from LoginTestSupport.startServer in setUp,
 * and tearDown stops whichever instance the field holds at the end. The helpers read the chooser
 * and the nearest-firms list by measuring and laying out their RecyclerViews at fixed sizes, so
 * that rows exist to read. They then poll through LoginTestSupport.waitFor until the titles match.
 * savedLogin logs in through a first EnterActivity and destroys it, so a later start finds the
 * login already saved.
 */
package telsanix.all

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.TaxiServer
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.all.ui.registration.EnterActivity
import telsanix.global_sev.R
import unnamed.EnterPhoneAndPassFragment
import unnamed.LoginTestSupport
import unnamed.LoginTestSupport.texts
import unnamed.Persistence

/**
 * The start as Android runs it (the manifest's application, then EnterActivity) against
 * the server stand-in: the service chooser lists the server's countries; a country, a town and a
 * firm choose that firm (its ids and server address saved) and the login steps open; a server that
 * answers with an error shows the retry state, and retry loads the countries; the nearest firms
 * list the towns nearest first; with a saved login the start opens the main screen once, and a
 * 2GIS link's route stays while the start screen lives on.
 */
@RunWith(AppTestRunner::class)
class StartScreenTest {
    /**
     * The error test reassigns this field twice and stops each old server before overwriting it,
     * so tearDown only has to stop the last one.
     */
    private lateinit var server: TaxiServer

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * setup() takes the activity through create, start and resume, so the screen is live before a
     * test reads it.
     */
    private fun start(): EnterActivity = Robolectric.buildActivity(EnterActivity::class.java).setup().get()

    /** The chooser's rows (ServiceAdapter: one title per country, town or firm). */
    private fun rows(activity: Activity): List<String> {
        // An empty list while the RecyclerView or its adapter is not there yet lets waitForRows
        // keep polling instead of failing.
        val list = activity.findViewById<RecyclerView>(R.id.service_choose_items) ?: return emptyList()
        val adapter = list.adapter ?: return emptyList()
        // A RecyclerView creates no view holders until it is measured and laid out; 1000 by 3000
        // pixels gives the rows room to appear.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        // A position with no holder, or a holder without the title view, gives null, and
        // mapNotNull drops it, so the result can be shorter than itemCount.
        return (0 until adapter.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.choose_service_item_title)?.text?.toString()
        }
    }

    /**
     * The match is exact and in order; the waitFor label is the joined titles, for example
     * "Kazakhstan, Kyrgyzstan".
     */
    private fun waitForRows(activity: Activity, vararg expected: String) =
        LoginTestSupport.waitFor(expected.joinToString()) { rows(activity) == expected.toList() }

    private fun tap(activity: Activity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.service_choose_items)!!
        // A title that is not among the rows gives index -1, which finds no holder, so the !! ends
        // the test there.
        val row = list.findViewHolderForAdapterPosition(rows(activity).indexOf(title))!!.itemView
        LoginTestSupport.tap(row)
    }

    private fun shown(activity: Activity, id: Int): Boolean {
        // The view and every ViewGroup above it must be VISIBLE; a missing view counts as not
        // shown.
        var view: View? = activity.findViewById(id) ?: return false
        while (view != null) {
            if (view.visibility != View.VISIBLE) return false
            // The walk stops at the first parent that is not a ViewGroup, which ends it at the top
            // of the view tree.
            view = view.parent as? ViewGroup
        }
        return true
    }

    @Test
    fun theStartListsTheServersCountriesAndCountryTownFirmChoosesTheFirm() {
        val activity = start()
        // Each level of the chooser loads from the server, so every tap waits first for that
        // level's rows.
        waitForRows(activity, "Kazakhstan", "Kyrgyzstan")
        tap(activity, "Kazakhstan")
        waitForRows(activity, "Almaty", "Astana")
        tap(activity, "Almaty")
        // Most orders first.
        waitForRows(activity, "Alma Taxi", "Alma Comfort")
        tap(activity, "Alma Taxi")

        // The login step counts as open once the fragment under this tag is the phone-and-password
        // fragment.
        LoginTestSupport.waitFor("the login steps") {
            activity.supportFragmentManager.findFragmentByTag("EnterPhoneFragment") is EnterPhoneAndPassFragment
        }
        assertEquals(1, Persistence.instance.firmId)
        assertEquals(1, Persistence.instance.serviceIdPref)
        // The firm's own server: the address the firm list gave (this machine's stand-in).
        assertEquals("127.0.0.1", Persistence.instance.serverIp)
        assertEquals(server.port.toString(), Persistence.instance.serverPort)
    }

    /** The nearest firms sheet's town headers, top to bottom. */
    private fun nearestTowns(activity: Activity): List<String> {
        // Empty until the nearest-firms sheet has been inflated, which keeps the waitFor below
        // polling.
        val list = activity.findViewById<RecyclerView>(R.id.nearest_services_list) ?: return emptyList()
        // The taller 5000-pixel layout lets every town and firm row be laid out, because this
        // helper reads laid-out children rather than adapter items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).mapNotNull {
            // Rows whose town header is not shown are skipped, so each town appears once, in list
            // order.
            list.getChildAt(it).findViewById<TextView>(R.id.nearest_services_town_title)?.takeIf { t -> t.isShown }?.text?.toString()
        }
    }

    @Test
    fun theNearestFirmsNearOshListTheNearestTownFirst() {
        val app = RuntimeEnvironment.getApplication()
        // Permission and a simulated GPS fix are set before the activity starts, so the location
        // is available when the start screen asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER)
        fix.latitude = 40.52
        fix.longitude = 72.79
        // The fix carries the current time rather than zero.
        fix.time = System.currentTimeMillis()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        val activity = start()
        waitForRows(activity, "Kazakhstan", "Kyrgyzstan")
        val nearest = activity.findViewById<TextView>(R.id.service_choose_nearest_firms)!!
        assertEquals("Taxi services near me", nearest.text.toString())
        assertTrue(nearest.isShown)
        nearest.performClick()
        LoginTestSupport.waitFor("the nearest towns") { nearestTowns(activity).isNotEmpty() }
        // Nearest first from the fix near Osh: the Kyrgyz towns, then the Kazakh ones.
        assertEquals(listOf("Osh", "Bishkek", "Almaty", "Astana"), nearestTowns(activity))
    }

    @Test
    fun aServerErrorShowsTheRetryStateAndRetryLoadsTheCountries() {
        // The port is kept so that the failing server, and then the working one, listen at the
        // address the app already uses.
        val port = server.port
        server.stop()
        // A server without data answers every call with an error (500).
        server = TaxiServer(JsonObject())
        server.start(port)
        val activity = start()
        LoginTestSupport.waitFor("the error") { shown(activity, R.id.service_choose_error_container) }
        // The error state shows no chooser rows.
        assertTrue(rows(activity).isEmpty())
        assertTrue(shown(activity, R.id.service_choose_error_action))

        server.stop()
        // A server with its default data on the same port lets the retry succeed.
        server = TaxiServer()
        server.start(port)
        val retry = activity.findViewById<View>(R.id.service_choose_error_action)!!
        assertTrue(retry.isShown)
        retry.performClick()
        waitForRows(activity, "Kazakhstan", "Kyrgyzstan")
        // After a successful retry the error container is hidden again.
        assertTrue(!shown(activity, R.id.service_choose_error_container))
    }

    /** Logged in to Alma Comfort through the chooser and the phone step; the start screen is gone. */
    private fun savedLogin() {
        val first = Robolectric.buildActivity(EnterActivity::class.java).setup()
        // Each pair is the title to tap and the rows that must be listed before the tap, covering
        // country, town and firm.
        for ((title, rows) in listOf("Kazakhstan" to arrayOf("Kazakhstan", "Kyrgyzstan"),
                "Almaty" to arrayOf("Almaty", "Astana"), "Alma Comfort" to arrayOf("Alma Taxi", "Alma Comfort"))) {
            waitForRows(first.get(), *rows)
            tap(first.get(), title)
        }
        // The password comes from the server for the full number: the typed digits after the +7
        // country code.
        LoginTestSupport.logInAtThePhoneStep(first.get(), "7011234567") { server.passwordFor("+77011234567", 1) }
        // Destroying the first screen leaves only the saved login for the next start.
        first.pause().stop().destroy()
    }

    /** The start screen, finished, lives on as it does until the next screen has resumed. */
    private fun liveOn(enter: Activity, millis: Long) {
        // Polls until the start screen has called finish, so the lingering period begins only
        // after that.
        LoginTestSupport.waitFor("the start screen finished") { enter.isFinishing }
        val end = System.currentTimeMillis() + millis
        // Each loop advances the main looper by 100 ms of clock time and sleeps 10 ms of real
        // time. A 5000 ms run is therefore at most about 500 loops, and work the finished screen
        // had posted still runs.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun withASavedLoginTheStartOpensTheMainScreenOnce() {
        savedLogin()
        val enter = start()
        liveOn(enter, 5000)
        // Drains every recorded start until nextStartedActivity returns null; a second start of
        // the main screen would add a second entry and fail the comparison.
        val started = generateSequence { shadowOf(enter).nextStartedActivity }.toList()
        assertEquals(listOf(AuthorizedActivity::class.java.name), started.map { it.component!!.className })
    }

    @Test
    fun aTwoGisLinkWithASavedLoginKeepsItsStartAndEndPricedWithTheOrderControls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        savedLogin()
        // The link carries the start and end coordinates and client_id=2gis as query parameters.
        val link = Uri.parse("telsanix-client://order?start_latitude=43.253&start_longitude=76.919&end_latitude=43.2406&end_longitude=76.9455&client_id=2gis")
        val enter = Robolectric.buildActivity(EnterActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        // Waits only until some activity start has been recorded, then builds the main screen from
        // that exact intent so that the link's data reaches it.
        LoginTestSupport.waitFor("the main screen") { shadowOf(enter.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(AuthorizedActivity::class.java, shadowOf(enter.get()).nextStartedActivity).setup()
        val activity = main.get()
        val card = activity.findViewById<View>(R.id.points_current_points)
        val strip = activity.findViewById<RecyclerView>(R.id.authorized_car_classes)
        // "Abay Avenue, 52" is kept in the filter so that, if it appears on the card, it shows in
        // the route printed by the final assert.
        val route = { texts(card).filter { it == "Tole Bi Street, 71" || it == "Abay Avenue, 10" || it == "Abay Avenue, 52" } }
        val shown = {
            route() == listOf("Tole Bi Street, 71", "Abay Avenue, 10") && texts(strip).any { it.startsWith("~ ") } &&
                activity.findViewById<View>(R.id.authorized_order_button).isShown
        }
        LoginTestSupport.waitFor("the link's route, priced, and the order controls") { shown() }
        // The start screen lingers for 3 seconds and is then destroyed, and 600 ms more of looper
        // time runs. The route and prices must survive both.
        liveOn(enter.get(), 3000)
        enter.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(route().toString(), shown())
        main.pause().stop().destroy()
    }
}
