package unnamed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.all.ui.extra_views.telsanix_enter_phone_widget.TelsaNixEnterPhoneWidget
import telsanix.global_sev.R
import java.time.Duration

/**
 * The order-for-another-person sheet over the order form's view model (made as the main screen
 * makes it, over stand-in collaborators): the accepted number is the order's other person's phone,
 * which the wishes menu shows and clears; the driver's comment stays.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class OrderForAnotherPersonFragmentTest {

    private val fakes = FakeCollaborators()

    @Test
    fun theAcceptedNumberIsTheOtherPersonsPhone() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val container = FrameLayout(activity)
        container.id = R.id.general_view_fragment_container
        activity.setContentView(container)
        // The main screen makes the order form's view model in the activity's store first.
        val orderForm = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = fakes.orderForm() as T
        }).get(CurrentOrderViewModel::class.java)
        orderForm.setOrderComment("by the gate")

        val sheet = OrderForAnotherPersonFragment()
        sheet.showSheet(activity.supportFragmentManager, container.id, "OrderForAnotherPerson")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The sheet asks for the phone masks each time its view is made.
        assertEquals(true, fakes.calls.any { it.first == "load" || it.first == "loadPhoneMasks" })

        sheet.requireView().findViewById<TelsaNixEnterPhoneWidget>(R.id.order_for_friend_enter_phone).setPhoneNumber("+996555123456")
        sheet.requireView().findViewById<MaterialButton>(R.id.order_for_friend_accept).performClick()
        assertEquals("+996555123456", orderForm.currentOrder().anotherPersonPhone)
        assertEquals("by the gate", orderForm.currentOrder().driverComment)
    }
}
