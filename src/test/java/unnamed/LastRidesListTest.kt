/*
 * Fills the last-rides table with two rides and pages them through a PagedList into
 * LastRidesAdapter, inside a RecyclerView on a bare activity. The hour-old ride has a driver phone
 * and no rating. The 200-day-old ride has a rating and no phone. The list is measured and laid out
 * by hand so that both rows get views. Each row's date, price, button visibility and nested points
 * list are then checked. The listener records clicks as text with the adapter position, so their
 * order and targets are compared in one assertion.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import telsanix.all.AppTestRunner
import telsanix.all.TelsaNixDatabase
import telsanix.global_sev.R

/** The rows of the last rides list, paged from users.db, and the buttons each row offers. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class LastRidesListTest {
    /**
     * A single thread writes the database, builds the PagedList off the main thread and also
     * fetches its pages.
     */
    private val io = Executors.newSingleThreadExecutor()
    private val clicks = mutableListOf<String>()
    /**
     * Each callback appends a verb and the row position, so the final list shows which button
     * fired and on which row.
     */
    private val listener = object : LastRidesAdapter.OnLastRideActionListener {
        override fun onItemClick(pos: Int) { clicks.add("open $pos") }
        override fun onRepeatRide(pos: Int) { clicks.add("repeat $pos") }
        override fun onRateRide(pos: Int) { clicks.add("rate $pos") }
        override fun onHelpClick(pos: Int) { clicks.add("help $pos") }
        override fun onCallDriver(pos: Int) { clicks.add("call $pos") }
    }

    @Before
    fun open() {
        // A null instance makes getInstance open a new database for this test's application.
        // close() closes it again.
        TelsaNixDatabase.instance = null
        ResourcesManager.application = RuntimeEnvironment.getApplication() // as the application does first
        TextSizeChanger.Holder.instance = TextSizeManager.INSTANCE
        // The settings give the currency as its hex code point (the som sign).
        Persistence.instance.saveValue("currency_unicode_new", "20C0", false)
    }

    @After
    fun close() {
        TelsaNixDatabase.instance?.close()
        io.shutdown()
    }

    /**
     * Every field except id, date, driver phone and rating is the same for both rides, including
     * the price "650" and two Bishkek points.
     */
    private fun ride(id: Int, date: String, phone: String?, rating: Int?) = Order2(
        id, 7, date, phone, null, "Arman", "Toyota Camry", "white", "101", false, false, 4.5, "cash", "650",
        listOf(
            AddressPoint("Bishkek", "Chuy Avenue", "1", 42.87, 74.59, null, null, AddressPoint.AddressType.Address, null, null, null),
            AddressPoint("Bishkek", "Manas Avenue", "40", 42.86, 74.58, null, null, AddressPoint.AddressType.Address, null, null, null)
        ),
        rating, null
    )

    @Test
    fun rowsShowTheRideAndOfferWhatFitsIt() {
        // Dates are written in the stored short form relative to now, so the hour-old and
        // 200-day-old cases hold whenever the test runs.
        val format = DateTimeFormatter.ofPattern("d.M.yy HH:mm")
        val hourAgo = LocalDateTime.now().minusHours(1).format(format)
        val monthsAgo = LocalDateTime.now().minusDays(200).format(format)
        val dao = TelsaNixDatabase.getInstance(RuntimeEnvironment.getApplication()).lastRideDao()
        // get() blocks until the insert is done, so the PagedList built next already sees both
        // rows.
        io.submit { dao.insert(listOf(ride(1, monthsAgo, null, 5), ride(2, hourAgo, "+996555000111", null))) }.get()
        // The PagedList's first load runs on the io thread. Its notifications go to the
        // main-thread executor, which the idle() after submitList drains.
        val rides = io.submit<PagedList<Order2>> {
            PagedList.Builder(dao.lastRides.create(), 10)
                .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                .setFetchExecutor(io)
                .build()
        }.get()

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = LastRidesAdapter(listener)
        list.adapter = adapter
        activity.setContentView(list)
        adapter.submitList(rides)
        // idle() runs the queued main-thread work so the adapter holds the list before the
        // measure.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact height of 4000 leaves room for both rows, so childCount counts every ride: 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        assertEquals(2, list.childCount)

        // Newest first: rated within the hour, a driver to call.
        val recent = list.getChildAt(0)
        // The row shows the stored date as day, full month name and time. The expected text is
        // built the same way from hourAgo, so it follows the test's locale.
        assertEquals(LocalDateTime.parse(hourAgo, format).format(DateTimeFormatter.ofPattern("dd MMMM, HH:mm")),
            recent.find<TextView>(R.id.last_rides_order_date).text.toString())
        // The price "650" is followed by a space and the character whose code point the settings
        // hold.
        assertEquals("650 \u20C0", recent.find<TextView>(R.id.last_rides_order_price).text.toString())
        assertEquals(View.VISIBLE, recent.find<View>(R.id.last_rides_rate_ride).visibility)
        assertEquals(View.VISIBLE, recent.find<View>(R.id.last_rides_call_driver).visibility)
        assertEquals(View.VISIBLE, recent.find<View>(R.id.last_rides_help).visibility)
        val points = recent.find<RecyclerView>(R.id.last_rides_order_points)
        // The nested points list needs its own measure and layout before it has children. AT_MOST
        // lets it wrap, and the ride's two AddressPoints give two children.
        points.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        points.layout(0, 0, 1000, 1000)
        assertEquals(2, points.childCount)

        // An old, rated ride without a driver phone: no rating, no call, no help after 180 days.
        val old = list.getChildAt(1)
        assertEquals(View.GONE, old.find<View>(R.id.last_rides_rate_ride).visibility)
        assertEquals(View.GONE, old.find<View>(R.id.last_rides_call_driver).visibility)
        assertEquals(View.GONE, old.find<View>(R.id.last_rides_help).visibility)

        // The clicks go in a fixed order, and each entry carries the row's adapter position: 0 for
        // the recent row and 1 for the old one. performClick on the old row's GONE help button
        // still reaches the listener, which gives "help 1".
        recent.performClick()
        recent.find<View>(R.id.last_rides_repeat_ride).performClick()
        recent.find<View>(R.id.last_rides_rate_ride).performClick()
        old.find<View>(R.id.last_rides_help).performClick()
        recent.find<View>(R.id.last_rides_call_driver).performClick()
        assertEquals(listOf("open 0", "repeat 0", "rate 0", "help 1", "call 0"), clicks)
    }
}

/**
 * Non-null lookup, so a missing id throws here rather than at a later assertion.
 */
private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
