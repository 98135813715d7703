/*
 * Drives the promo code sheet, EditPromocodeFragment, in a Robolectric FragmentActivity whose
 * SecondaryFeaturesViewModel comes from the factory that MainScreenStateProvider yields. The same
 * PromoInfoInteractorImpl object is handed to the factory as ErrorCodes and is also used to load
 * the promo actions, so the view model sees the code that this object loads. The test waits for
 * the code to reach the view model, opens the sheet and checks that it is prefilled. It then
 * submits a two-letter code and expects the inline length error, and submits a valid code and
 * expects the code to change and the sheet to close.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/** The side menu's promo code sheet: the user's code is changed on the server stand-in. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class PromoCodeSheetTest {
    private lateinit var session: LoggedInServer

    @Before
    fun start() {
        session = LoggedInServer()
        // Set before any view model is built, since the factory's SocketViewModel is given
        // Persistence.instance.
        Persistence.instance.setServerIpValue("127.0.0.1")
        Persistence.instance.setServerSocketPort("1")
    }

    @After
    fun stop() {
        session.stop()
    }

    @Test
    fun aTooShortCodeIsRefusedInlineAndANewCodeIsSentAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val promo = PromoInfoInteractorImpl()
        // Each Provider lambda makes a new object when it is called, except the ErrorCodes one,
        // which returns the shared promo; get() yields the factory and is cast to
        // ViewModelProvider.Factory.
        val factory = MainScreenStateProvider(null,
            Provider<PreferencesInteractor> { PreferencesInteractorImpl() },
            Provider { UserProfileInteractor() },
            Provider<ErrorCodes> { promo },
            Provider<ViewModelContract> { NewsInteractorImpl() },
            Provider<OrderStore> { UserSettingsStore(Persistence.instance) },
            Provider<AuthorizationApi> { AuthorizationInteractorImpl() },
            Provider<PhoneMasksInteractor2> { ServiceChooseInteractorImpl(FreshServiceInfo()) },
            Provider<PriceCalculator> { PriceCalculatorImpl() },
            Provider { SocketViewModel(LocationState(false), Persistence.instance, RawCodeParser(), SocketConnection(),
                SocketConnection(), AuthorizationInteractorImpl()) }).get() as ViewModelProvider.Factory
        val vm = ViewModelProvider(activity, factory).get(SecondaryFeaturesViewModel::class.java)
        // Loading the actions on the shared interactor is what leads the view model to fill
        // promocodeInfo; the await waits until that value is no longer null.
        promo.loadPromoActions()
        assertEquals("996700123456", vm.promocodeInfo.await { it != null }!!.code)

        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val sheet = EditPromocodeFragment()
        sheet.showSheet(activity.supportFragmentManager, container.id, "EditPromocodeDialog")
        // Idling the main looper for 500 ms lets the sheet's transaction and view creation run, so
        // requireView works on the next lines.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val input = sheet.requireView().findViewById<AppCompatEditText>(R.id.edit_promocode_edit_text)
        val confirm = sheet.requireView().findViewById<MaterialButton>(R.id.edit_promocode_confirm)
        assertEquals("996700123456", input.text.toString())

        // AB has only two characters; the sheet shows the invalid-length message under the field
        // instead of sending the code.
        input.setText("AB")
        confirm.performClick()
        // The error is compared with the string resource, so the check follows the app's own text.
        LoginTestSupport.waitFor("the length error") {
            sheet.requireView().findViewById<TextInputLayout>(R.id.edit_promocode_text_input_layout).error ==
                activity.getString(R.string.edit_promocode_invalid_length)
        }

        // SPRING.24 passes the length check; promocodeInfo only takes the new code once the server
        // has stored it.
        input.setText("SPRING.24")
        confirm.performClick()
        assertEquals("SPRING.24", vm.promocodeInfo.await { it?.code == "SPRING.24" }!!.code)
        LoginTestSupport.waitFor("the sheet closed") {
            // Each poll idles the looper for 100 ms so the dismiss can complete; the sheet is
            // closed once its tag no longer finds a fragment.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.supportFragmentManager.findFragmentByTag("EditPromocodeDialog") == null
        }
    }
}
