package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R
import unnamed.LoginTestSupport.shownText
import unnamed.LoginTestSupport.texts

/**
 * The entrance page (EntranceFragment) as a new user meets it, from the launcher through the login
 * (Almaty, Alma Comfort): after the first point's address is chosen, and from the custom address
 * form's Entrance field. The stand-in's entrances are "1", "2" and "3".
 */
@RunWith(AppTestRunner::class)
class EntranceScreenTest {
    private lateinit var server: TaxiServer
    private lateinit var main: ActivityController<AuthorizedActivity>

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
        main = LoginTestSupport.logIn(server)
    }

    @After
    fun tearDown() {
        main.pause().stop().destroy()
        server.stop()
    }

    private fun screen(tag: String): View? = main.get().supportFragmentManager.findFragmentByTag(tag)?.view

    /** Lets the clock run a frame on (the screen lays itself out) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) =
        LoginTestSupport.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); condition() }

    /** The row (a child of list) that shows text. */
    private fun row(list: View, text: String): View? =
        (0 until (list as ViewGroup).childCount).map { list.getChildAt(it) }.firstOrNull { shownText(it, text) != null }

    /** The first point's address sheet, opened from the point's card. */
    private fun openTheFirstPointsSheet(): View {
        LoginTestSupport.tap(main.get().findViewById<ViewGroup>(R.id.points_first_point).getChildAt(0))
        waitFor("the address sheet") { screen("TypeAddressNewFragment")?.findViewById<View>(R.id.type_address_input_field)?.isShown == true }
        return screen("TypeAddressNewFragment")!!
    }

    /**
     * On the open entrance page: "00" typed key by key shows no rows, deleted again every entrance,
     * "1" only the matching one; then the row with pick is tapped and the page closes.
     */
    private fun filterAndPick(pick: String) {
        waitFor("the entrances") { screen("EntranceFragment")?.let { texts(it).containsAll(listOf("1", "2", "3")) } == true }
        val page = screen("EntranceFragment")!!
        val field = page.findViewById<EditText>(R.id.edit_entrance_enter_by_hands)
        val rows = { texts(page.findViewById<RecyclerView>(R.id.edit_entrance_entrances_list)) }
        LoginTestSupport.tap(field)
        field.text.append("0")
        field.text.append("0")
        waitFor("no rows for 00") { rows().isEmpty() }
        field.text.delete(1, 2)
        field.text.delete(0, 1)
        waitFor("every entrance again") { rows() == listOf("1", "2", "3") }
        field.text.append("1")
        waitFor("the matching entrance") { rows() == listOf("1") }
        field.text.clear()
        waitFor("every entrance again") { rows() == listOf("1", "2", "3") }
        LoginTestSupport.tap(row(page.findViewById(R.id.edit_entrance_entrances_list), pick)!!)
        waitFor("the page closed") { screen("EntranceFragment") == null }
    }

    @Test
    fun theFirstPointsEntranceIsFilteredAndPicked() {
        val sheet = openTheFirstPointsSheet()
        sheet.findViewById<EditText>(R.id.type_address_input_field).setText("abay")
        val found = { row(sheet.findViewById(R.id.type_address_main_view), "Abay Avenue, 10") }
        waitFor("Abay Avenue found") { found() != null }
        LoginTestSupport.tap(found()!!)
        filterAndPick("2")
        assertEquals("2", main.get().currentOrderViewModel.currentOrder().points[0].entrance)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theCustomAddressFormsEntranceIsFilteredAndPicked() {
        val sheet = openTheFirstPointsSheet()
        val custom = { row(sheet.findViewById(R.id.type_address_main_view), "Haven't found the address?") }
        waitFor("the custom address row") { custom() != null }
        LoginTestSupport.tap(custom()!!)
        val entrance = { screen("CustomAddressFragment")?.findViewById<TextInputLayout>(R.id.client_address_entrance)?.editText }
        // The form is filled once the address under the map's centre came.
        waitFor("the custom address form") {
            entrance()?.isShown == true && screen("CustomAddressFragment")!!.findViewById<TextView>(R.id.client_address_coords_values).text.startsWith("X:")
        }
        LoginTestSupport.tap(entrance()!!)
        filterAndPick("3")
        waitFor("the picked entrance in the form") { entrance()?.text?.toString() == "3" }
    }
}
