package unnamed

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import telsanix.all.AppTestRunner
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.global_sev.R

/**
 * The favourites screens in the app's own AuthorizedActivity: "Add home" opens the address sheet;
 * the point chosen there opens the form titled "Home" with the address; Save stores it on the
 * server stand-in; "From here" makes it the order's first point and empties the back stack.
 */
@RunWith(AppTestRunner::class)
class FavoriteAddressesScreenTest {
    private lateinit var session: LoggedInServer

    @Before
    fun start() {
        session = LoggedInServer()
        // The firm's server, saved as the app saves it once the firm is chosen: the component's
        // socket connects to it.
        val server = runBlocking { ServiceChooseClientImpl().fetchServiceChooseResponse(3, 4) }!!
        Persistence.instance.setServerIpValue(server.ip)
        Persistence.instance.setServerSocketPort(server.ws_port)
    }

    @After
    fun stop() = session.stop()

    /**
     * Runs the main looper's tasks one by one until the condition holds. Once the form has saved,
     * the looper keeps getting frame tasks (no animator runs then), so it never goes idle and
     * idle() never returns.
     */
    private fun runUntil(what: String, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
    }

    @Test
    fun aHomeIsAddedFromTheListAndUsedAsTheFirstPoint() {
        val activity = Robolectric.buildActivity(AuthorizedActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        ResourcesManager.openFragmentInContainer(FavoriteAddressesFragment(), fragments, "FavoriteAddressesFragment")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.favorite_addresses_add_house).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A point chosen in the sheet (as a tap on a nearest address hands it on).
        val sheet = fragments.findFragmentByTag("TypeAddressNewFragment") as TypeAddressBottomSheet
        sheet.viewModel.pointEvent.value =
            AddressPoint("Almaty", "Abay", "10", 43.24, 76.91, null, null, AddressPoint.AddressType.Address, null, null, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, fragments.findFragmentByTag("TypeAddressNewFragment"))
        val form = fragments.findFragmentByTag("FavoriteAddressFormFragment") as FavoriteAddressFormFragment
        assertEquals("Home", form.requireView().findViewById<EditText>(R.id.favorite_address_form_title).text.toString())
        assertEquals("Abay, 10", form.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_address).editText!!.text.toString())

        form.requireView().findViewById<View>(R.id.favorite_address_form_confirm).performClick()
        runUntil("the saved address") { form.viewModel.address.value?.id != null }
        val again = FavoriteAddressesInteractorImpl(FavoriteAddressService())
        again.loadFavoriteAddresses()
        runUntil("the server's favourites") { !again.getAddresses().value.isNullOrEmpty() }
        assertEquals(listOf("Home"), again.getAddresses().value!!.map { it.name })

        form.requireView().findViewById<View>(R.id.favorite_address_form_choice_as_first_point).performClick()
        runUntil("the back stack to empty") { fragments.backStackEntryCount == 0 }
        val order = ViewModelProvider(activity)[CurrentOrderViewModel::class.java]
        assertEquals("Abay", order.getPointsState().points[0].street)
    }
}
