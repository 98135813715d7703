/*
 * Drives ErrorObserver directly with two driver-list statuses on a bare FragmentActivity. The
 * not-exists status adds a PagerFragment message, and its OK button removes it again. The
 * clear-list status only shows a toast. The activity gets the app theme before setup and a content
 * view carrying the fragment container id, so the message fragment has a place to go.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/** The driver management screen's errors: a message for an unknown driver, toasts for the rest. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class ErrorObserverTest {
    @Test
    fun anUnknownDriverIsToldInAMessageAndAnEmptyListInAToast() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        // The theme is set before setup so the activity's views are created with it.
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.general_view_fragment_container })
        val observer = ErrorObserver<IError>(activity)

        observer.onChanged(StatusSource.DriverListStatus.DRIVER_NOT_EXISTS)
        // Fragment transactions run on the main looper, so it is idled before the message is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val message = activity.supportFragmentManager.findFragmentByTag(PagerFragment.TAG)!!
        assertEquals(activity.getString(R.string.driver_management_driver_not_exists),
            message.requireView().findViewById<TextView>(R.id.pager_message_text)!!.text.toString())
        // Tapping OK and idling again must leave no fragment under PagerFragment.TAG.
        message.requireView().findViewById<android.view.View>(R.id.pager_message_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(PagerFragment.TAG))

        // No idle is needed here: the toast is read straight after onChanged returns.
        observer.onChanged(StatusSource.DriverListStatus.LIST_IS_CLEAR)
        assertEquals(activity.getString(R.string.driver_manager_list_is_clear), ShadowToast.getTextOfLatestToast())
    }
}
