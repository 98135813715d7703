package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/**
 * Checks: the promo code screen (PromocodeFragment, injected with the side menu's factory) shows the
 * user's code and the only promo action's text from the server stand-in; a tap on the code copies it.
 */
@RunWith(AppTestRunner::class)
class PromocodeScreenTest {
    private lateinit var logged: LoggedInServer

    @Before
    fun setUp() {
        logged = LoggedInServer().applyFirm()
    }

    @After
    fun tearDown() = logged.stop()

    @Test
    fun theScreenShowsTheCodeAndTheActionAndATapCopiesTheCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = PromocodeFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen loads the promo actions; the view model chooses the only one and loads its code.

        val code = fragment.requireView().findViewById<TextView>(R.id.promocode_text)
        LoginTestSupport.waitFor("the code") { code.text.toString() == "996700123456" }
        val description = fragment.requireView().findViewById<TextView>(R.id.promocode_description)
        LoginTestSupport.waitFor("the action's text") { description.text.toString() == "Both of you get 500 bonuses." }

        code.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("996700123456", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
