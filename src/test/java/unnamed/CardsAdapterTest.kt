/*
 * Binds two saved cards into a RecyclerView, lays it out by hand, and checks the card number, the
 * check drawable and the listener calls. The selection comes from the MutableLiveData given to the
 * adapter, which holds the second card, so the check must follow that value rather than list
 * order. The listener records each call as a string, so one list keeps kind, index and order.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornevex.textviewrichdrawable.TextViewRichDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/** The payment sheet's saved cards: the selected one is checked, a row and its settings button answer by position. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class CardsAdapterTest {

    @Test
    fun checksTheSelectedCardAndAnswersByPosition() {
        val visa = PaymentMethod.Payment(PaymentMethod.Payment.CardType.VISA, "**** 4242", "tok-1", true, 0)
        val mir = PaymentMethod.Payment(PaymentMethod.Payment.CardType.MIR, "**** 2200", "tok-2", true, 1)
        val clicks = mutableListOf<String>()
        val listener = object : CardsAdapter.Listener {
            override fun onCardSelected(index: Int) { clicks.add("select $index") }
            override fun openCardSettings(cardIndex: Int) { clicks.add("settings $cardIndex") }
        }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = CardsAdapter(listOf(visa, mir), listener, MutableLiveData<PaymentMethod>(mir))
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out at 1080 by 2000 makes the list create its rows now, so
        // childCount and getChildAt see both cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        assertEquals(2, list.childCount)

        val first = list.getChildAt(0).findViewById<TextViewRichDrawable>(R.id.payment_card_number)
        val second = list.getChildAt(1).findViewById<TextViewRichDrawable>(R.id.payment_card_number)
        assertEquals("**** 4242", first.text.toString())
        // Drawables relative: start, top, end, bottom; only the selected card has the check at its end.
        assertNull(first.compoundDrawablesRelative[2])
        assertNotNull(second.compoundDrawablesRelative[2])
        // The start drawable is present even when the card is not selected, so only the end slot
        // depends on selection.
        assertNotNull(first.compoundDrawablesRelative[0])

        // A tap on the number selects its row, while the settings button answers with its own
        // row's index, 1.
        first.performClick()
        list.getChildAt(1).findViewById<View>(R.id.payment_card_settings).performClick()
        assertEquals(listOf("select 0", "settings 1"), clicks)
    }
}
