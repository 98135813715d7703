package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/**
 * The bonus history screen, injected by the manifest's TelsaNixApplication's component, loads the
 * logged-in account's history from the server stand-in: the toolbar shows the total, the list the
 * day's header and its movement, and the progress ends hidden.
 */
@RunWith(AppTestRunner::class)
class BonusHistoryScreenTest {
    private lateinit var logged: LoggedInServer

    @Before
    fun setUp() {
        logged = LoggedInServer()
    }

    @After
    fun tearDown() = logged.stop()

    @Test
    fun historyShowsTheTotalAndTheDaysMovements() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.general_view_fragment_container })
        val fragment = BonusHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.general_view_fragment_container, fragment).commitNow()

        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.bonus_history_toolbar)
        LoginTestSupport.waitFor("the history") { toolbar.title != null }
        assertEquals(activity.getString(R.string.current_bonuses, "500.0"), toolbar.title.toString())
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.bonus_history_list)
        // The stand-in's account starts with one movement today: its day's header and the row.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, fragment.requireView().findViewById<ProgressBar>(R.id.bonus_history_progress).visibility)
    }
}
