package unnamed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.all.ui.extra_views.telsanix_enter_phone_widget.TelsaNixEnterPhoneWidget
import telsanix.global_sev.R
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The order-for-another-person sheet over the order form's view model (made as the main screen
 * makes it, over stand-in collaborators): the accepted number is the order's other person's phone,
 * which the wishes menu shows and clears; the driver's comment stays.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // until TelsaNixApplication is in the build
class OrderForAnotherPersonFragmentTest {

    private val calls = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        calls.add(method.name)
        val returns = method.returnType
        when {
            LiveData::class.java.isAssignableFrom(returns) -> MutableLiveData<Any?>()
            Observable::class.java.isAssignableFrom(returns) -> Observable.never<Any>()
            Set::class.java.isAssignableFrom(returns) -> emptySet<Any>()
            List::class.java.isAssignableFrom(returns) -> emptyList<Any>()
            returns == Boolean::class.javaPrimitiveType -> false
            returns == Int::class.javaPrimitiveType -> 0
            method.name == "toString" -> type.simpleName
            method.name == "hashCode" -> 0
            method.name == "equals" -> false
            else -> null
        }
    } as T

    @Test
    fun theAcceptedNumberIsTheOtherPersonsPhone() {
        val context = RuntimeEnvironment.getApplication()
        ResourcesManager.application = context
        ResourcesManager.instance = object : ResourcesManager() {
            override fun describe(error: ErrorKind) = error.name
            override fun getStringArray2(resId: Int): Array<String> = context.resources.getStringArray(resId)
            override fun format(resId: Int, vararg args: Any?) = context.getString(resId, *args)
            override fun getString(resId: Int) = context.getString(resId)
            override fun getInt(resId: Int) = context.resources.getInteger(resId)
            override fun getResId(name: String) = 0
        }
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
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CurrentOrderViewModel(
                fake(ExposureTrackerView::class.java), fake(CarClassesInteractor::class.java),
                fake(PriceCalculator::class.java), ViewModelBridge, fake(PhoneMasksInteractor::class.java),
                fake(ItemsCallback::class.java), fake(RouteViewModel::class.java), fake(PaymentViewModel::class.java),
                ResourcesManager.instance, Persistence.instance, fake(CurrentOrderInteractor::class.java),
                fake(AddressRepository::class.java)
            ) as T
        }).get(CurrentOrderViewModel::class.java)
        orderForm.setOrderComment("by the gate")

        val sheet = OrderForAnotherPersonFragment()
        sheet.showSheet(activity.supportFragmentManager, container.id, "OrderForAnotherPerson")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The sheet asks for the phone masks each time its view is made.
        assertEquals(true, "load" in calls || "loadPhoneMasks" in calls)

        sheet.requireView().findViewById<TelsaNixEnterPhoneWidget>(R.id.order_for_friend_enter_phone).setPhoneNumber("+996555123456")
        sheet.requireView().findViewById<MaterialButton>(R.id.order_for_friend_accept).performClick()
        assertEquals("+996555123456", orderForm.currentOrder().anotherPersonPhone)
        assertEquals("by the gate", orderForm.currentOrder().driverComment)
    }
}
