package unnamed

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import telsanix.all.AppTestRunner
import telsanix.global_sev.R
import java.time.Duration

/**
 * The price sheet (ChangePriceFragment) as the wishes menu opens it (Companion.newInstance): the
 * picker counts steps; a price not above the current one goes straight to the callback, a higher
 * one is confirmed first in the alert (YandexAlertDialogFragment), whose Yes hands on the price.
 * Needs the big bang (onViewCreated reads the component through getScopeHolder), so no
 * @Config(application = ...): the manifest's TelsaNixApplication starts.
 */
@RunWith(AppTestRunner::class)
class ChangePriceFragmentTest {

    private fun open(prices: MutableList<Float>): Pair<FragmentActivity, ChangePriceFragment> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val container = FrameLayout(activity)
        container.id = R.id.general_view_fragment_container
        activity.setContentView(container)
        // Current price 100, step 50, and it may go down by up to 100. (Kotlin reads the name
        // Companion as the nested class, not Java's static field: a companion of its own.)
        val sheet = ChangePriceFragment.Companion(null).newInstance({ prices.add(it) }, 100f, 50f, -100f)
        sheet.showSheet(activity.supportFragmentManager, container.id, "cprdlg")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity to sheet
    }

    @Test
    fun aLowerPriceGoesStraightToTheCallback() {
        val prices = mutableListOf<Float>()
        val (_, sheet) = open(prices)
        val picker = sheet.getBinding3().numberPickerChangePrice
        // Index 2 is the current price (2 x 50); the lowest index is -100 / 50.
        assertEquals(2, picker.value)
        assertEquals(-2, picker.minValue)
        assertEquals("150.0", picker.formatter.format(3))
        picker.value = 1
        sheet.getBinding3().acceptChangePrice.performClick()
        assertEquals(listOf(50f), prices)
    }

    @Test
    fun aHigherPriceIsConfirmedFirst() {
        val prices = mutableListOf<Float>()
        val (activity, sheet) = open(prices)
        sheet.getBinding3().numberPickerChangePrice.value = 4
        sheet.getBinding3().acceptChangePrice.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Float>(), prices)
        val alert = activity.supportFragmentManager.fragments.filterIsInstance<YandexAlertDialogFragment>().single()
        // The title names the raise (200 - 100) with the currency symbol.
        assertEquals(true, alert.title.contains("100 "))
        alert.getBinding().yandexAlertYes.performClick()
        assertEquals(listOf(200f), prices)
    }
}
