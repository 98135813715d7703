package telsanix.all

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.server.TaxiServer
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.robolectric.RuntimeEnvironment
import unnamed.CarMarkerRenderer
import unnamed.LocationTracker
import unnamed.LoginTestSupport
import unnamed.MapProvider
import unnamed.Persistence
import unnamed.RouteMapController
import unnamed.LoginTestSupport.texts
import unnamed.LoginTestSupport.shownText
import telsanix.all.ui.custom_views.OrderWishesMenuItem

/**
 * The main screen as a new user reaches it: the launcher, Kazakhstan, Almaty, Alma Comfort, the
 * phone in the mask, the SMS code, then AuthorizedActivity as the login hands off to it.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainControlsTest {
    private lateinit var server: TaxiServer
    private var controller: ActivityController<AuthorizedActivity>? = null

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun tap(view: View) = LoginTestSupport.tap(view)

    /** Lets the clock run 100 ms: the screen lays itself out and draws its frames, its animations move. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Logs in from the launcher and opens the main screen the login hands off to. */
    private fun logIn(): AuthorizedActivity {
        controller = LoginTestSupport.logIn(server)
        frames()
        return controller!!.get()
    }

    @Test
    fun theMainControlsAndTheFirstPointShowOnTheBareMap() {
        val activity = logIn()
        listOf(R.id.authorized_toolbar_menu, R.id.authorized_options_button, R.id.authorized_payment_button,
            R.id.authorized_order_button, R.id.authorized_location_button, R.id.points_first_point).forEach {
            assertTrue(activity.resources.getResourceEntryName(it), activity.findViewById<View>(it).isShown)
        }
        // The first point alone: the address under the map's centre, the route card waits for a second.
        val first = activity.currentOrderViewModel.pointsStateLive.value!!.list.single()
        // (once a search of the map's centre still running has ended)
        LoginTestSupport.waitFor("the first point's address") {
            frames()
            activity.findViewById<TextView>(R.id.address_info).text.toString() == first.getDisplayName()
        }
        assertFalse(activity.findViewById<View>(R.id.points_current_points).isShown)

        // The menu button opens the side menu (the drawer slides open as the clock runs).
        tap(activity.findViewById(R.id.authorized_toolbar_menu))
        LoginTestSupport.waitFor("the side menu") {
            frames()
            activity.binding.drawerLayout.computeScroll()
            activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)
        }
    }

    /** The item of a list that holds the shown text. */
    private fun itemWith(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { shownText(it, text) != null }

    @Test
    fun theCarClassesTheMapTypeAndTheZoomDoTheirJobs() {
        val activity = logIn()
        val map = (activity.mapViewDelegate as RouteMapController).googleMap

        // The firm's car classes in the strip; a tap selects one for the order, a second tap opens its description.
        val strip = activity.findViewById<RecyclerView>(R.id.authorized_car_classes)
        LoginTestSupport.waitFor("the car classes") { texts(strip).containsAll(listOf("Economy", "Comfort", "Minivan")) }
        tap(itemWith(strip, "Comfort"))
        LoginTestSupport.waitFor("Comfort chosen") { activity.currentOrderViewModel.selectedCarClassIndex == 1 }
        tap(itemWith(strip, "Comfort"))
        LoginTestSupport.waitFor("the description of Comfort") {
            texts(activity.window.decorView).contains("Newer cars with air conditioning")
        }
        activity.supportFragmentManager.popBackStackImmediate()

        // The map type: the selector opens, the chosen type is stored and the map takes it.
        tap(activity.findViewById(R.id.authorized_map_type_button))
        val types = activity.findViewById<View>(R.id.authorized_map_types)
        LoginTestSupport.waitFor("the map types") { types.isShown && texts(types).contains(activity.getString(R.string.google_hybrid)) }
        tap(itemWith(types.findViewById(R.id.map_types_list), activity.getString(R.string.google_hybrid)))
        LoginTestSupport.waitFor("the hybrid map") { map.mapType == GoogleMap.MAP_TYPE_HYBRID }
        assertEquals(MapProvider.GOOGLE_HYBRID, Persistence.instance.selectedMap)
        assertFalse(types.isShown)

        // Zoom in and out move the camera.
        val zoom = map.cameraPosition.zoom
        tap(activity.findViewById(R.id.zoom_buttons_substract))
        LoginTestSupport.waitFor("zoomed out") { map.cameraPosition.zoom < zoom }
        val out = map.cameraPosition.zoom
        tap(activity.findViewById(R.id.zoom_buttons_add))
        LoginTestSupport.waitFor("zoomed in") { map.cameraPosition.zoom > out }
    }

    /** The item of a list with a shown text that contains part. */
    private fun itemContaining(list: RecyclerView, part: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { it.contains(part) } }

    /** Taps opener, types the start of a street into the address sheet it opens and taps the address found. */
    private fun chooseAddress(activity: AuthorizedActivity, opener: View, typed: String, street: String, check: (View) -> Unit = {}) {
        // The route card's buttons show once the route is priced.
        LoginTestSupport.waitFor("the opener") { frames(); opener.isShown }
        tap(opener)
        val sheet = { activity.supportFragmentManager.findFragmentByTag("TypeAddressNewFragment") }
        LoginTestSupport.waitFor("the address sheet") {
            frames()
            sheet()?.view?.findViewById<View>(R.id.type_address_input_field)?.isShown == true }
        val sheetView = sheet()!!.requireView()
        check(sheetView)
        sheetView.findViewById<EditText>(R.id.type_address_input_field).setText(typed)
        val list = sheetView.findViewById<RecyclerView>(R.id.type_address_main_view)
        LoginTestSupport.waitFor("$street found") {
            frames()
            itemContaining(list, street) != null
        }
        tap(itemContaining(list, street)!!)
        LoginTestSupport.waitFor("the sheet closed") { frames(); sheet() == null }
    }

    @Test
    fun theFirstPointsSheetPutsTheChosenAddressInTheRouteAndOpensTheEntrance() {
        val activity = logIn()
        // The first point's card (its inner layout takes the taps).
        chooseAddress(activity, activity.findViewById<ViewGroup>(R.id.points_first_point).getChildAt(0), "abay", "Abay Avenue") {
            assertTrue(it.findViewById<View>(R.id.type_address_choose_from_map).isShown)
        }
        LoginTestSupport.waitFor("the entrance page over the closed sheet") {
            frames()
            activity.supportFragmentManager.findFragmentByTag("EntranceFragment")?.view?.isShown == true
        }
        val chosen = activity.currentOrderViewModel.pointsStateLive.value!!.list[0]
        assertEquals("Abay Avenue", chosen.street)
    }

    /** Opens the sheet of a button over the dimmed screen, does what is given in it, and closes it with back. */
    private fun sheetClosedWithBack(activity: AuthorizedActivity, button: Int, tag: String, then: (View) -> Unit = {}) {
        val dim = activity.findViewById<View>(R.id.authorized_dim_view)
        val sheet = { activity.supportFragmentManager.findFragmentByTag(tag)?.view }
        tap(activity.findViewById(button))
        LoginTestSupport.waitFor("$tag over the dimmed screen") { frames(); sheet()?.isShown == true && dim.alpha > 0.5f }
        then(sheet()!!)
        activity.onBackPressed()
        LoginTestSupport.waitFor("$tag gone and the screen undimmed") { frames(); sheet() == null && dim.alpha == 0f }
    }

    @Test
    fun theBottomRowShowsWhateverThePaymentsNameAndBackFromItsSheetsUndimsTheScreen() {
        val activity = logIn()
        sheetClosedWithBack(activity, R.id.authorized_options_button, "All order options")
        val row = listOf(R.id.authorized_options_button, R.id.authorized_payment_button, R.id.authorized_order_button,
            R.id.authorized_location_button).map { activity.findViewById<View>(it) }
        for ((method, name) in listOf(R.id.payments_corporative to "Corporate account", R.id.payments_google_pay to "Google Pay")) {
            sheetClosedWithBack(activity, R.id.authorized_payment_button, "PaymentMethsDF") { tap(it.findViewById(method)) }
            assertEquals(name, (row[1] as TextView).text.toString())
            row.forEach { assertTrue("$name: $it", it.isShown && it.width > 0 && it.height > 0) }
        }
    }

    @Test
    fun theDestinationButtonGivesTheSecondPointAndTheRouteCardsAddButtonTheThirdAndThePointsEditor() {
        val activity = logIn()
        // With one point the destination button asks for the second point's address.
        val destination = activity.findViewById<View>(R.id.authorized_destination_button)
        chooseAddress(activity, destination, "dostyk", "Dostyk Avenue")
        val card = activity.findViewById<View>(R.id.points_current_points)
        val points = { activity.currentOrderViewModel.pointsStateLive.value!!.list }
        LoginTestSupport.waitFor("the route card with both points") {
            frames()
            card.isShown && points().size == 2 && texts(card).containsAll(listOf(points()[0].getDisplayName(), "Dostyk Avenue, 5"))
        }
        assertFalse(destination.isShown)
        assertFalse(activity.findViewById<View>(R.id.points_first_point).isShown)

        // With two points the add button asks for the third point's address.
        chooseAddress(activity, activity.findViewById(R.id.current_points_view_add_new_point), "abay", "Abay Avenue, 10")
        LoginTestSupport.waitFor("the third point on the route card") {
            frames()
            texts(card).contains("Dostyk Avenue, 5 ➔ Abay Avenue, 10")
        }

        // Now the editor has two points to edit. (The add button hides while the changed route is priced.)
        val add = activity.findViewById<View>(R.id.current_points_view_add_new_point)
        val tapAddOncePriced = { LoginTestSupport.waitFor("the add button, the route priced") { frames(); add.isShown }; tap(add) }
        tapAddOncePriced()
        val editor = { activity.supportFragmentManager.findFragmentByTag("PointsEditFragment")?.view }
        LoginTestSupport.waitFor("the points editor with the points") {
            frames()
            editor()?.let { texts(it).containsAll(listOf("Dostyk Avenue, 5", "Abay Avenue, 10")) } == true
        }
        // A point tapped in the editor gets a new address through its sheet.
        val list = { editor()!!.findViewById<RecyclerView>(R.id.multiple_points_list) }
        chooseAddress(activity, itemWith(list(), "Abay Avenue, 10"), "tole", "Tole Bi Street")
        LoginTestSupport.waitFor("the changed third point") {
            frames()
            editor() == null && texts(card).contains("Dostyk Avenue, 5 ➔ Tole Bi Street, 71")
        }
        tapAddOncePriced()
        LoginTestSupport.waitFor("the points editor again") { frames(); editor()?.let { texts(it).contains("Tole Bi Street, 71") } == true }
        // A point removed leaves one to edit: the editor leaves the screen.
        tap(list().getChildAt(1).findViewById(R.id.points_edit_item_remove))
        LoginTestSupport.waitFor("the editor gone") {
            frames()
            editor() == null && texts(card).contains("Dostyk Avenue, 5")
        }
    }

    /** Whether the map's camera is within degrees of the given spot on both axes. */
    private fun cameraWithin(map: GoogleMap, latitude: Double, longitude: Double, degrees: Double) =
        Math.abs(map.cameraPosition.target.latitude - latitude) < degrees && Math.abs(map.cameraPosition.target.longitude - longitude) < degrees

    /** The address lookups' running flag, each time it is set from now on. */
    private fun lookupsFromNowOn(activity: AuthorizedActivity): List<Boolean> {
        val lookups = mutableListOf<Boolean>()
        activity.locationDependViewModel.locationDependLiveData.observeForever { lookups.add(it.mapRefreshing) }
        lookups.clear()
        return lookups
    }

    @Test
    fun theLocationButtonMovesTheCameraToTheDevicesLocation() {
        val app = RuntimeEnvironment.getApplication()
        // The tracker is one object for the whole run: its client is made anew on this test's application.
        LocationTracker.locationClient = LocationServices.getFusedLocationProviderClient(app)
        // The process's lifecycle follows the first test's application only: this test's app, started in front, brings it there.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val activity = logIn()
        val map = (activity.mapViewDelegate as RouteMapController).googleMap
        val button = activity.findViewById<View>(R.id.authorized_location_button)
        tap(button)
        val device = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.2389
            longitude = 76.8897
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(device)
        val atDevice = { frames(); cameraWithin(map, 43.2389, 76.8897, 1e-6) }
        LoginTestSupport.waitFor("the camera at the device's location", atDevice)

        // Dragged away, the button brings the camera back.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(43.25, 76.95), 16f))
        LoginTestSupport.waitFor("the camera moved away") { !atDevice() }
        tap(button)
        LoginTestSupport.waitFor("the camera back at the device's location", atDevice)
    }

    @Test
    fun theMapShowsTheDriversNearItsCentreOnly() {
        val activity = logIn()
        val renderer = { (activity.mapViewDelegate as RouteMapController).routeRenderer as CarMarkerRenderer? }
        val drawn = { renderer()?.markers?.let { markers -> (0 until markers.size()).map { markers.keyAt(it) }.sorted() } }
        // Almaty's two drivers near Abay Avenue; Bishkek's, about 200 km away, is not on this map.
        LoginTestSupport.waitFor("the drivers near the centre") {
            frames()
            drawn() == listOf(101, 102)
        }
    }

    @Test
    fun theRouteCardShowsTheFirstPointsOwnEntranceAndThePreOrderTime() {
        val activity = logIn()
        val lookups = lookupsFromNowOn(activity)
        chooseAddress(activity, activity.findViewById<ViewGroup>(R.id.points_first_point).getChildAt(0), "tole", "Tole Bi Street")
        val entrance = { activity.supportFragmentManager.findFragmentByTag("EntranceFragment")?.view }
        // The map centres on the chosen point. The point's own lookup and the centred camera's each find its address, which
        // takes the point's place; once both have answered, the entrance is given.
        LoginTestSupport.waitFor("the entrance page, both lookups over") {
            frames()
            entrance()?.isShown == true && lookups.dropWhile { !it }.count { !it } >= 2 && !lookups.last()
        }
        tap(entrance()!!.findViewById(R.id.edit_entrance_enter_by_hands))
        entrance()!!.findViewById<EditText>(R.id.edit_entrance_enter_by_hands).setText("7")
        tap(entrance()!!.findViewById(R.id.edit_entrance_continue))
        LoginTestSupport.waitFor("the entrance page closed") { frames(); entrance() == null }
        chooseAddress(activity, activity.findViewById(R.id.authorized_destination_button), "abay", "Abay Avenue, 10")
        val subtitle = activity.findViewById<TextView>(R.id.current_points_view_first_point_subtitle)
        val shown = { frames(); if (subtitle.isShown) subtitle.text.toString() else null }
        LoginTestSupport.waitFor("the entrance on the route card") { shown() == "7" }
        assertTrue(texts(activity.findViewById(R.id.points_current_points)).contains("Tole Bi Street, 71"))

        // A pre-order time chosen in the wishes joins the entrance; cleared, it leaves the entrance alone.
        sheetClosedWithBack(activity, R.id.authorized_options_button, "All order options") { wishes ->
            tap(wishes.findViewById(R.id.order_wishes_pre_order_menu_item))
            val time = { activity.supportFragmentManager.findFragmentByTag("potf")?.view?.findViewById<View>(R.id.pre_order_accept_time) }
            LoginTestSupport.waitFor("the pre-order time") { frames(); time()?.isShown == true }
            tap(time()!!)
            LoginTestSupport.waitFor("only the wishes") { frames(); activity.supportFragmentManager.backStackEntryCount == 1 }
        }
        LoginTestSupport.waitFor("the entrance and the time") { shown()?.matches(Regex("7 • \\d\\d \\p{L}+, \\d\\d:\\d\\d")) == true }
        sheetClosedWithBack(activity, R.id.authorized_options_button, "All order options") { wishes ->
            val clear = wishes.findViewById<OrderWishesMenuItem>(R.id.order_wishes_pre_order_menu_item).fab
            LoginTestSupport.waitFor("the time's clear button") { frames(); clear.isShown }
            tap(clear)
        }
        LoginTestSupport.waitFor("the entrance alone") { shown() == "7" }
    }

    @Test
    fun theFirstPointShowsTheSearchWhileTheDraggedMapsCentreIsLookedUp() {
        val activity = logIn()
        val address = activity.findViewById<TextView>(R.id.address_info)
        val shownTexts = mutableListOf<String>()
        address.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { shownTexts.add(s.toString()) }
        })
        dragTheMap(activity)
        val searching = activity.getString(R.string.address_search_process, ".")
        LoginTestSupport.waitFor("the search, then the address found") {
            frames()
            shownTexts.any { it.startsWith(searching) } && address.isShown
                && address.text.toString() == activity.currentOrderViewModel.pointsStateLive.value!!.list[0].getDisplayName()
        }
    }

    /** The user's finger drags the map 100 px up and to the left, from where it shows between the car classes and the buttons. */
    private fun dragTheMap(activity: AuthorizedActivity) {
        val (strip, buttons) = listOf(R.id.authorized_car_classes, R.id.authorized_options_button).map {
            android.graphics.Rect().apply { activity.findViewById<View>(it).getGlobalVisibleRect(this) }
        }
        assertTrue("$strip above $buttons", strip.bottom < buttons.top)
        val (x, y) = strip.centerX().toFloat() to (strip.bottom + buttons.top) / 2f
        val camera = (activity.mapViewDelegate as RouteMapController).googleMap.cameraPosition.target
        val down = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * 10, y - step * 10, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x - 100, y - 100, 0))
        assertTrue(camera != (activity.mapViewDelegate as RouteMapController).googleMap.cameraPosition.target)
    }

    @Test
    fun aFirstPointPickedInItsSheetCentresTheMapSoALaterDragLooksUpBesideIt() {
        val activity = logIn()
        val address = activity.findViewById<TextView>(R.id.address_info)
        LoginTestSupport.waitFor("the address at the map's start") { frames(); address.isShown && address.text.toString() == "Abay Avenue, 52" }
        chooseAddress(activity, activity.findViewById<ViewGroup>(R.id.points_first_point).getChildAt(0), "tole", "Tole Bi Street")
        val entrance = { activity.supportFragmentManager.findFragmentByTag("EntranceFragment")?.view }
        LoginTestSupport.waitFor("the entrance page") { frames(); entrance()?.isShown == true }
        tap(entrance()!!.findViewById(R.id.edit_entrance_continue))
        val map = (activity.mapViewDelegate as RouteMapController).googleMap
        val within = { degrees: Double -> cameraWithin(map, 43.2530, 76.9190, degrees) }
        LoginTestSupport.waitFor("the camera on the picked point, which the first point names") {
            frames()
            entrance() == null && within(1e-6) && address.isShown && address.text.toString() == "Tole Bi Street, 71"
        }

        // With the second point given, a short drag looks up a spot beside the picked point, and the pickup keeps its address.
        chooseAddress(activity, activity.findViewById(R.id.authorized_destination_button), "dostyk", "Dostyk Avenue")
        val card = activity.findViewById<View>(R.id.points_current_points)
        LoginTestSupport.waitFor("the route card") { frames(); card.isShown && texts(card).containsAll(listOf("Tole Bi Street, 71", "Dostyk Avenue, 5")) }
        val lookups = lookupsFromNowOn(activity)
        dragTheMap(activity)
        LoginTestSupport.waitFor("the lookup beside the picked point") {
            frames()
            true in lookups && !lookups.last() && texts(card).containsAll(listOf("Tole Bi Street, 71", "Dostyk Avenue, 5"))
        }
        assertTrue(within(0.01) && !within(1e-6))
    }
}
