/*
 * Builds the address sheet list inside a plain activity, fills its nearest and general sections,
 * and after each change reads back the titles of the rows on screen. titles() turns the laid-out
 * rows into the texts a user would see. The test covers the folded nearest section, opening it by
 * a click, the index each tap reports, and the switch from history to search results.
 */
package unnamed

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.all.ui.main_screen.type_address.type_address_new.TypeAddressMainViewImpl
import telsanix.global_sev.R

/**
 * Address sheet list: the history with its folded nearest section, then search results; a
 * tapped row reports its index in its own section.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class TypeAddressMainViewImplTest {

    /**
     * Takes from each row the first of three title views it has: an address title, the nearest
     * header or the general header. A row with none of them yields null and is dropped by
     * mapNotNull.
     */
    private fun titles(list: TypeAddressMainViewImpl): List<String> {
        // Rows are read as laid-out children, so each call measures and lays out the list again at
        // 600 by 3000 pixels, after the latest data change.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 3000)
        return (0 until list.childCount).mapNotNull { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.type_address_main_view_address_title)
                ?: row.findViewById(R.id.type_address_main_view_nearest_addresses_header_title)
                ?: row.findViewById(R.id.type_address_main_view_general_addresses_header))?.text?.toString()
        }
    }

    @Test
    fun historyNearestAndResultsAreListedAndTapped() {
        // The string and text-size holders are filled before the list is created.
        ResourcesManager.instance = ContextStrings(org.robolectric.RuntimeEnvironment.getApplication())
        TextSizeChanger.Holder.instance = TextSizeManager.INSTANCE
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = TypeAddressMainViewImpl(activity, null)
        // With no item animator, changed rows appear in one step, so the next titles() call sees
        // the final rows.
        list.itemAnimator = null
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(600, 3000)) })
        val history = RoutePoint("Almaty", "Abay Avenue", "10", 43.2406, 76.9455)
        val nearby = RoutePoint("Almaty", "Dostyk Avenue", "5", 43.259, 76.956)

        list.setNearestAddressesEnabled(true)
        list.setNearestAddresses(listOf(nearby))
        list.setGeneralAddresses(listOf(history), TypeAddressContract.ViewingDataType.ExistingAddresses)
        // The nearest header is formatted with the count "1", matching the single nearby address.
        val nearestHeader = activity.getString(R.string.addresses_nearest, "1")
        val historyHeader = activity.getString(R.string.type_address_address_history)
        val notFound = activity.getString(R.string.havent_find_needed_address_title)
        assertEquals(listOf(nearestHeader, historyHeader, "Abay Avenue, 10", notFound), titles(list))

        // The folded nearest section opens on its header.
        list.getChildAt(0).performClick()
        // Opening the section puts the nearby row under its header and shifts the history rows
        // down by one.
        assertEquals(listOf(nearestHeader, "Dostyk Avenue, 5", historyHeader, "Abay Avenue, 10", notFound), titles(list))

        val nearestTapped = mutableListOf<Int>()
        val generalTapped = mutableListOf<Int>()
        list.setNearestAddressSelectListener { nearestTapped.add(it) }
        list.setGeneralAddressSelectListener { generalTapped.add(it) }
        // Child 1 is the first nearest row and child 3 is the first history row. Each reports
        // index 0 within its own section, not its list position.
        list.getChildAt(1).performClick()
        list.getChildAt(3).performClick()
        assertEquals(listOf(0), nearestTapped)
        assertEquals(listOf(0), generalTapped)

        // Search results replace the history and hide the nearest section.
        list.setGeneralAddresses(listOf(nearby, history), TypeAddressContract.ViewingDataType.SearchedAddresses)
        // Two search results keep the given order under the searched header, and the "not found"
        // row stays last.
        val searchedHeader = activity.getString(R.string.type_address_searched_addresses)
        assertEquals(listOf(searchedHeader, "Dostyk Avenue, 5", "Abay Avenue, 10", notFound), titles(list))
    }
}
