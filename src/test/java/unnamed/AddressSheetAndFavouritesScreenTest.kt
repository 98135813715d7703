/*
 * Walks the logged-in main screen through the address sheet and the favourite addresses, acting
 * only on views found by id, fragment tag or shown text. Every poll of a wait advances the main
 * looper by one 16 ms frame and draws the decor view into a bitmap. Layout, animations and drawing
 * therefore run before each condition is checked. setUp starts a TaxiServer for each test. logIn
 * keeps the activity controller in main, so tearDown can pause, stop and destroy the activity
 * before it stops the server.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R
import unnamed.LoginTestSupport.shownText
import unnamed.LoginTestSupport.texts

/**
 * The address sheet and the favourite addresses as a new user meets them: from the launcher
 * through the login (Almaty, Alma Comfort) to the main screen, frames drawn as the screen draws
 * them, each control tapped only while it shows with a size.
 */
@RunWith(AppTestRunner::class)
class AddressSheetAndFavouritesScreenTest {
    private lateinit var server: TaxiServer
    private var main: ActivityController<AuthorizedActivity>? = null
    /**
     * The bitmap is reused from frame to frame while the root's size stays the same; a size change
     * replaces it with a new one.
     */
    private var bitmap: Bitmap? = null

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
    }

    @After
    fun tearDown() {
        // main is still null when a test fails before logging in, so the safe calls skip the
        // activity teardown.
        main?.pause()?.stop()?.destroy()
        server.stop()
    }

    /** Runs the clock a frame on and draws the window anew, as the screen does. */
    private fun frame(root: View) {
        root.invalidate()
        // Idling 16 ms runs the posted work, animation steps and frame callbacks that fall due
        // within one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions. Drawing is therefore skipped until layout has given the window a size.
        if (root.width > 0 && root.height > 0) {
            val frame = bitmap?.takeIf { it.width == root.width && it.height == root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { bitmap = it }
            root.draw(Canvas(frame))
        }
    }

    /**
     * Each poll first draws a frame, so the condition sees the screen as it would look after a
     * real frame.
     */
    private fun waitFor(root: View, what: String, condition: () -> Boolean) =
        LoginTestSupport.waitFor(what) { frame(root); condition() }

    /** How often the window is laid out while ten frames are drawn. */
    private fun layoutsInTenFrames(root: View): Int {
        var layouts = 0
        val counter = ViewTreeObserver.OnGlobalLayoutListener { layouts++ }
        // The listener counts into a captured local variable. It is removed after the ten frames,
        // so later frames in the test do not add to the count.
        root.viewTreeObserver.addOnGlobalLayoutListener(counter)
        repeat(10) { frame(root) }
        root.viewTreeObserver.removeOnGlobalLayoutListener(counter)
        return layouts
    }

    /**
     * The !! fails the test at once when a lookup found no view, instead of tapping nothing.
     */
    private fun tap(view: View?) = LoginTestSupport.tap(view!!)

    /** The child of list (a row) that shows text. */
    private fun row(list: View, text: String): View? =
        (0 until (list as ViewGroup).childCount).map { list.getChildAt(it) }.firstOrNull { shownText(it, text) != null }

    /**
     * The view is null before the fragment has built it and after the fragment is gone. The waits
     * use this to tell when a form has closed.
     */
    private fun screen(tag: String): View? = main!!.get().supportFragmentManager.findFragmentByTag(tag)?.view

    private fun logIn(): AuthorizedActivity {
        main = LoginTestSupport.logIn(server)
        return main!!.get()
    }

    @Test
    fun theAddressSheetWithAnEmptyHistoryShowsTheNearbyAndFavouriteAddresses() {
        val activity = logIn()
        val decor = activity.window.decorView
        var saved = false
        // The favourite is saved through the interactor rather than the UI. The callback sets
        // saved, and the test waits for it before opening the sheet.
        FavoriteAddressesInteractorImpl(FavoriteAddressService()).saveFavoriteAddress(FavoriteAddress(null,
            FavoriteAddress.AddressType.HOME, "Home", "Almaty", "Dostyk Avenue", "5", "", Pair(43.259, 76.956), "", "", "",
            AddressPoint.AddressType.Address)) { saved = true }
        waitFor(decor, "the favourite saved") { saved }

        // Tapping the first child of the first point's row opens the address sheet.
        tap(activity.findViewById<ViewGroup>(R.id.points_first_point).getChildAt(0))
        // This is a lambda rather than a value because the fragment and its view exist only after
        // the tap and may be rebuilt later.
        val list = { screen("TypeAddressNewFragment")?.findViewById<View>(R.id.type_address_main_view) }
        waitFor(decor, "the sheet's rows") {
            // The expected counts are the one favourite saved above and two nearby addresses.
            list()?.let { texts(it).containsAll(listOf("Nearby addresses (2)", "Favourite addresses (1)", "Haven't found the address?")) } == true
        }
        // The two section rows are tapped before the test expects their entries to show in the
        // list.
        tap(row(list()!!, "Nearby addresses (2)"))
        tap(row(list()!!, "Favourite addresses (1)"))
        waitFor(decor, "the nearby and favourite addresses") {
            texts(list()!!).containsAll(listOf("Tole Bi Street, 71", "Home", "Dostyk Avenue, 5"))
        }
    }

    @Test
    fun aFavouriteAddressIsAddedEditedUsedAsTheDestinationAndDeleted() {
        val activity = logIn()
        val decor = activity.window.decorView
        // The favourites are reopened through the toolbar menu each time, because choosing a route
        // point closes the favourites screen.
        val openFavourites = {
            tap(activity.findViewById(R.id.authorized_toolbar_menu))
            waitFor(decor, "the side menu") { screen("SecondaryFeaturesFragment")?.let { shownText(it, "Favourite addresses") } != null }
            tap(shownText(screen("SecondaryFeaturesFragment")!!, "Favourite addresses"))
            waitFor(decor, "the favourites") { activity.findViewById<View>(R.id.favorite_addresses_add_another)?.isShown == true }
        }
        val form = { screen("FavoriteAddressFormFragment") }
        // This throws when the form fragment is not open, because form() returns null and the !!
        // fails.
        val field = { id: Int -> form()!!.findViewById<View>(id) }

        // Add: the address sheet, an address found, the form, Save.
        openFavourites()
        tap(activity.findViewById(R.id.favorite_addresses_add_another))
        waitFor(decor, "the address sheet") { screen("TypeAddressNewFragment")?.findViewById<View>(R.id.type_address_input_field)?.isShown == true }
        // Setting the text directly starts the search as typing would. found re-reads the list on
        // every poll because its rows are rebuilt as results arrive.
        screen("TypeAddressNewFragment")!!.findViewById<EditText>(R.id.type_address_input_field).setText("abay")
        val found = { screen("TypeAddressNewFragment")?.findViewById<View>(R.id.type_address_main_view)?.let { row(it, "Abay Avenue, 10") } }
        waitFor(decor, "Abay Avenue found") { found() != null }
        tap(found())
        waitFor(decor, "the form") { form()?.let { texts(it).contains("Abay Avenue, 10") } == true }
        // The title field is tapped to focus it before its text is replaced.
        field(R.id.favorite_address_form_title).let { tap(it); (it as EditText).setText("Gym") }
        tap(field(R.id.favorite_address_form_confirm))
        // Saved, the address can be deleted.
        waitFor(decor, "saved") { field(R.id.servicec_choose_previous_step_text).isShown }
        // The back press closes the form. The wait then requires both that the form's view is gone
        // and that the list shows the new title and address.
        activity.onBackPressed()
        val list = { activity.findViewById<View>(R.id.favorite_addresses_list) }
        waitFor(decor, "the saved address listed") { form() == null && texts(list()).containsAll(listOf("Gym", "Abay Avenue, 10")) }

        // Edit: a new title saved.
        tap(row(list(), "Gym"))
        waitFor(decor, "the saved address in the form") { form()?.let { texts(it).contains("Abay Avenue, 10") } == true }
        (field(R.id.favorite_address_form_title) as EditText).setText("Gym 2")
        // The wait holds until the button's translationY is back at 0, so it is tapped where it
        // comes to rest.
        waitFor(decor, "Save back") { field(R.id.favorite_address_form_confirm).translationY == 0f }
        tap(field(R.id.favorite_address_form_confirm))
        // The same check is made for the point choice, which moves in after Save.
        waitFor(decor, "the point choice") { field(R.id.favorite_address_form_choice_as_points_container).translationY == 0f }
        // The form, still, is not laid out again on each frame.
        assertEquals(0, layoutsInTenFrames(decor))

        // Use: "To here" makes it the route's second point.
        tap(field(R.id.favorite_address_form_choice_as_second_point))
        waitFor(decor, "the route card") { activity.findViewById<View>(R.id.points_current_points).isShown && form() == null }
        // points[1] is the route's second point, the one that "To here" sets.
        assertEquals("Abay Avenue", activity.currentOrderViewModel.getPointsState().points[1].street)

        // Delete: the form's delete, confirmed.
        openFavourites()
        waitFor(decor, "the new title") { texts(list()).contains("Gym 2") }
        tap(row(list(), "Gym 2"))
        waitFor(decor, "the form") { form()?.let { texts(it).contains("Abay Avenue, 10") } == true }
        // Once the address is saved, this view serves as the form's delete control.
        tap(field(R.id.servicec_choose_previous_step_text))
        // The confirmation is looked for in the whole decor view, because it is found by its shown
        // delete text rather than inside the form.
        waitFor(decor, "the confirmation") { shownText(decor, activity.getString(R.string.delete)) != null }
        tap(shownText(decor, activity.getString(R.string.delete)))
        waitFor(decor, "the empty list") { form() == null && texts(list()).isEmpty() }
    }
}
