package telsanix.all

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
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
import stubs.server.TaxiServer
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.robolectric.RuntimeEnvironment
import unnamed.AddressPoint
import unnamed.CarMarkerRenderer
import unnamed.LocationTracker
import unnamed.LoginTestSupport
import unnamed.MapProvider
import unnamed.Persistence
import unnamed.RouteMapController
import unnamed.LoginTestSupport.texts
import unnamed.LoginTestSupport.shownText

/**
 * The main screen as a new user reaches it: the launcher, Kazakhstan, Almaty, Alma Comfort, the
 * phone in the mask, the SMS code, then AuthorizedActivity as the login hands off to it.
 */
@RunWith(AppTestRunner::class)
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

    private fun tap(view: View) {
        assertTrue("shown: $view", view.isShown)
        view.performClick()
    }

    /** Logs in from the launcher and opens the main screen the login hands off to. */
    private fun logIn(): AuthorizedActivity {
        controller = LoginTestSupport.logIn(server)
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
        assertEquals(first.getDisplayName(), activity.findViewById<TextView>(R.id.address_info).text.toString())
        assertFalse(activity.findViewById<View>(R.id.points_current_points).isShown)

        // The menu button opens the side menu (the drawer slides open as the clock runs).
        tap(activity.findViewById(R.id.authorized_toolbar_menu))
        LoginTestSupport.waitFor("the side menu") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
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

    @Test
    fun theFirstPointsSheetPutsTheChosenAddressInTheRouteAndOpensTheEntrance() {
        val activity = logIn()
        // The first point's card (its inner layout takes the taps).
        tap(activity.findViewById<ViewGroup>(R.id.points_first_point).getChildAt(0))
        val sheet = { activity.supportFragmentManager.findFragmentByTag("TypeAddressNewFragment") }
        LoginTestSupport.waitFor("the address sheet") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet()?.view?.findViewById<View>(R.id.type_address_input_field)?.isShown == true }
        val sheetView = sheet()!!.requireView()
        assertTrue(sheetView.findViewById<View>(R.id.type_address_choose_from_map).isShown)

        sheetView.findViewById<EditText>(R.id.type_address_input_field).setText("abay")
        val list = sheetView.findViewById<RecyclerView>(R.id.type_address_main_view)
        LoginTestSupport.waitFor("Abay Avenue found") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            itemContaining(list, "Abay Avenue") != null
        }
        tap(itemContaining(list, "Abay Avenue")!!)
        LoginTestSupport.waitFor("the entrance page over the closed sheet") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.supportFragmentManager.findFragmentByTag("EntranceFragment")?.view?.isShown == true && sheet() == null
        }
        val chosen = activity.currentOrderViewModel.pointsStateLive.value!!.list[0]
        assertEquals("Abay Avenue", chosen.street)
    }

    @Test
    fun aSecondPointShowsTheRouteCardWhoseAddButtonOpensThePointsEditor() {
        val activity = logIn()
        val model = activity.currentOrderViewModel
        model.setRoutePoint(1, AddressPoint("Almaty", "Dostyk Avenue", "5", 43.259, 76.956, null, null, AddressPoint.AddressType.Address, null, null, null))
        val card = activity.findViewById<View>(R.id.points_current_points)
        val add = activity.findViewById<View>(R.id.current_points_view_add_new_point)
        // The add button shows once the route is priced.
        LoginTestSupport.waitFor("the route card") { card.isShown && texts(card).contains("Dostyk Avenue, 5") && add.isShown }
        assertFalse(activity.findViewById<View>(R.id.points_first_point).isShown)

        tap(add)
        LoginTestSupport.waitFor("the points editor") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.supportFragmentManager.findFragmentByTag("PointsEditFragment")?.view?.isShown == true
        }
    }

    @Test
    fun theLocationButtonMovesTheCameraToTheDevicesLocation() {
        val app = RuntimeEnvironment.getApplication()
        // The tracker is one object for the whole run: its client is made anew on this test's application.
        LocationTracker.locationClient = LocationServices.getFusedLocationProviderClient(app)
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
        val atDevice = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Math.abs(map.cameraPosition.target.latitude - 43.2389) < 1e-6 && Math.abs(map.cameraPosition.target.longitude - 76.8897) < 1e-6
        }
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            drawn() == listOf(101, 102)
        }
    }
}
