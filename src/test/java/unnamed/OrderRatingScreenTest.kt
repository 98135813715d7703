package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import telsanix.all.AppTestRunner
import telsanix.global_sev.R
import java.time.Duration

/**
 * The rating sheet of a finished ride (OrderRatingFragment, its view model from the component's
 * ResourceModuleFactory): it shows the ride's driver; one star and a picked reason are sent (the
 * server's ride gets stars 1 and the reason as its comment), the sheet closes and says so
 * (RatingHideAction); five stars open the store-rating dialog (ShowRatingDialogAction). Each case
 * opens the first rating sheet of its session: a second one in the same session gets the first
 * one's cleared view model (the component keeps one factory holding one OrderRatingViewModel), a
 * reported fault.
 */
@RunWith(AppTestRunner::class)
class OrderRatingScreenTest {
    private lateinit var session: LoggedInServer
    private var orderId = 0

    @Before
    fun start() {
        session = LoggedInServer().applyFirm()
        orderId = session.createOrder("Abay Avenue", "Dostyk Avenue")
        session.complete(orderId)
    }

    @After
    fun stop() = session.stop()

    /** The rating sheet of the finished ride as the main screen shows it, once its state came. */
    private fun open(host: FragmentActivity, order: Order): OrderRatingFragment {
        val sheet = OrderRatingFragment.newInstance(order)
        sheet.showSheet(host.supportFragmentManager, R.id.general_view_fragment_container, "RateMyRide")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        sheet.viewModel.state.await { it != null }
        return sheet
    }

    private fun host(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setContentView(android.widget.FrameLayout(host).apply { id = R.id.general_view_fragment_container })
        return host
    }

    @Test
    fun aLowRatingIsSentWithItsReasonAndTheSheetCloses() {
        val host = host()
        val sheet = open(host, Order(id = orderId, price = 650.0, driverName = "Arman"))
        val viewModel = sheet.viewModel
        assertEquals("Arman", (sheet.findViewCached(R.id.order_rating_driver_name) as TextView).text.toString())

        (sheet.findViewCached(R.id.order_rating_rating_bar) as MaterialRatingBar).rating = 1f
        val reasons = sheet.findViewCached(R.id.order_rating_reasons_list) as RecyclerView
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 1000)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.findViewCached(R.id.order_rating_submit)!!.performClick()
        val reason = viewModel.ratingReasons[0].first
        assertEquals(0, viewModel.result.await { it != null })
        // The sheet collapses (on the main looper's clock), closes and says the rating was sent.
        LoginTestSupport.waitFor("the sheet closed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            host.supportFragmentManager.findFragmentByTag("RateMyRide") == null
        }
        assertEquals(host.getString(R.string.order_rating_sent), ShadowToast.getTextOfLatestToast())
        val ride = kotlinx.coroutines.runBlocking { LastRidesClientImpl().getLastRides(null) }.first { it.id == orderId }
        assertEquals(1, ride.stars)
        assertEquals(reason, ride.ratingComment)
    }

    @Test
    fun fiveStarsAskForAStoreRating() {
        val host = host()
        val sheet = open(host, Order(id = orderId, price = 650.0))
        // The sheet starts at five stars.
        sheet.findViewCached(R.id.order_rating_submit)!!.performClick()
        // The sheet closes first, then the store-rating dialog opens.
        LoginTestSupport.waitFor("the store-rating dialog") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            host.supportFragmentManager.findFragmentByTag("TelsaNixGooglePlayRatingAlertDialog") != null
        }
        assertEquals(null, host.supportFragmentManager.findFragmentByTag("RateMyRide"))
    }
}
