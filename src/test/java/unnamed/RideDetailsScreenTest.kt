/*
 * Opens AllOrderHistoryFragment over a RideViewModel that the authorized component's
 * bonusesViewModelFactory creates, after selectedRideMutable has been set to a ride built by
 * ride(). setUp logs in, fetches the firm server for the ids 3 and 4, and saves its address,
 * socket port and KGS as the currency, all before show reaches the component. The first two tests
 * check the date, the price with its currency, the car line, the driver name, the help button and
 * the block and star labels, for a recent ride and for an older one. The third wraps the view
 * model so that confirming the block dialog hands the typed reason to a recording showDialog.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/**
 * The ride details screen (AllOrderHistoryFragment) shows the ride selected in the history's view
 * model (RideViewModel, made in the activity by the component's LastRidesProvider factory).
 */
@RunWith(AppTestRunner::class)
class RideDetailsScreenTest {
    private lateinit var logged: LoggedInServer
    /**
     * Rides carry their date as text in this pattern, for example 5.3.24 14:30, and the screen
     * shows it again as dd MMMM, HH:mm.
     */
    private val input = DateTimeFormatter.ofPattern("d.M.yy HH:mm")

    @Before
    fun setUp() {
        logged = LoggedInServer()
        // The firm's server, saved as the app saves it once the firm is chosen: the component's
        // socket connects to it.
        val server = runBlocking { ServiceChooseClientImpl().fetchServiceChooseResponse(3, 4) }!!
        Persistence.instance.setServerIpValue(server.ip)
        Persistence.instance.setServerSocketPort(server.ws_port)
        // The price line appends this currency, so a ride priced 250 reads 250 KGS.
        Persistence.instance.saveValue("currency_unicode_new", "KGS", false)
    }

    @After
    fun tearDown() = logged.stop()

    /**
     * Only the date, driver and the blocked and starred flags vary; the fixed car fields show as
     * Toyota Camry white 101 and the price as 250.
     */
    private fun ride(date: LocalDateTime, driver: String, blocked: Boolean, starred: Boolean) = Order2(
        7, 101, date.format(input), "+77011110101", null, driver, "Toyota Camry", "white", "101",
        blocked, starred, 12.5, "cash", "250", emptyList(), null, null
    )

    /**
     * Selects the ride in the history's view model, as a click in the list does, and opens the
     * screen; wrap may put the view model's driver lists behind another.
     */
    private fun show(ride: Order2, wrap: (RideViewModel) -> RideViewModel = { it }): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.general_view_fragment_container })
        // The cast assumes the current component is the authorized subcomponent that the logged-in
        // session leaves; any other component throws ClassCastException.
        val component = ResourcesManager.getDaggerDelegate(RuntimeEnvironment.getApplication()).component()
            as AuthorizedComponentImpl.AuthorizedSubcomponentImpl
        val factory = component.bonusesViewModelFactory.get()
        // This custom factory lets wrap replace the created RideViewModel before the activity's
        // store keeps it, so the fragment works with the wrapped model.
        val rides = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = wrap(factory.create(RideViewModel::class.java)) as T
        }).get(RideViewModel::class.java)
        rides.selectedRideMutable.value = ride

        val fragment = AllOrderHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.general_view_fragment_container, fragment).commitNow()
        return fragment.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun selectedRideIsShownWithItsCarPriceAndDriverFlags() {
        // Seconds and nanos are zeroed because the text date keeps only minutes; a ride from one
        // day ago keeps the help button visible.
        val date = LocalDateTime.now().minusDays(1).withSecond(0).withNano(0)
        val view = show(ride(date, "Arman", blocked = true, starred = false))
        val context = view.context

        assertEquals(DateTimeFormatter.ofPattern("dd MMMM, HH:mm").format(date), view.text(R.id.selected_last_ride_date))
        assertEquals("250 KGS", view.text(R.id.selected_last_ride_price))
        assertEquals("Toyota Camry white 101", view.text(R.id.all_history_car_model))
        assertEquals("Arman", view.text(R.id.all_history_driver_name))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.selected_last_ride_help).visibility)
        // blocked = true, so the block button offers unblock; starred = false, so the star button
        // offers adding to starred.
        assertEquals(context.getString(R.string.block_star_driver_unblock), view.text(R.id.block_text))
        assertEquals(context.getString(R.string.block_star_driver_add_to_starred), view.text(R.id.starred_text))
    }

    @Test
    fun anOlderRideHidesHelpAndANamelessDriverIsHidden() {
        // A ride 181 days old hides help while one day old shows it; an empty driver name hides
        // the name field.
        val view = show(ride(LocalDateTime.now().minusDays(181), "", blocked = false, starred = true))
        val context = view.context

        assertEquals(View.GONE, view.findViewById<View>(R.id.selected_last_ride_help).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.all_history_driver_name).visibility)
        assertEquals(context.getString(R.string.block_star_driver_block), view.text(R.id.block_text))
        assertEquals(context.getString(R.string.block_star_driver_delete_from_starred), view.text(R.id.starred_text))
    }

    @Test
    fun aDriverIsBlockedWithTheReasonTypedInTheDialog() {
        val reasons = mutableListOf<String>()
        val view = show(ride(LocalDateTime.now().minusDays(1), "Arman", blocked = false, starred = false)) {
            // The new model keeps the original repository, and the object delegates every
            // StatusSource member to the original driverManagement except showDialog, which only
            // records the message.
            RideViewModel(it.repository, ViewModelBridge.instance, object : StatusSource by it.driverManagement {
                override fun showDialog(id: Int, result: StatusSource.ActionResult, message: String) {
                    reasons += message
                }
            })
        }
        // Pending main-looper work runs before the tap, so the screen is bound when block_driver
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        LoginTestSupport.tap(view.findViewById(R.id.block_driver))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the tap added exactly one YandexAlertDialogFragment.
        val alert = (view.context as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<YandexAlertDialogFragment>().single()
        alert.getBinding().yandexAlertTextfieldBeforeCheckboxText.setText("rude")
        LoginTestSupport.tap(alert.getBinding().yandexAlertYes)
        // Exactly one showDialog call, carrying the typed reason, means confirming sent the block
        // once with that text.
        assertEquals(listOf("rude"), reasons)
    }
}
