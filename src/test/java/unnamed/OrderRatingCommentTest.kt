package unnamed

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R
import java.time.Duration

/** The rating's comment sheet (OrderRatingCommentFragment) as the rating screen opens it. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class OrderRatingCommentTest {

    @Test
    fun theTypedCommentGoesToTheRatingAndTheSheetCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.general_view_fragment_container })
        val comments = mutableListOf<String>()
        // As the rating screen's comment row does before it shows the sheet.
        ResourcesManager.setArgumentForFragment(activity, "order_rating_comment", { text: String -> comments.add(text); Unit })
        OrderRatingCommentFragment().showSheet(activity.supportFragmentManager, R.id.general_view_fragment_container, "OrderRatingComment")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val sheet = activity.supportFragmentManager.findFragmentByTag("OrderRatingComment") as OrderRatingCommentFragment

        (sheet.findCachedView(R.id.order_rating_comment_text) as EditText).setText("The car smelled of smoke")
        sheet.findCachedView(R.id.order_rating_comment_save)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("The car smelled of smoke"), comments)
        // The callback is used once: a later sheet doesn't find it.
        assertFalse(ResourcesManager.getViewModel(activity).arguments.containsKey("order_rating_comment"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("OrderRatingComment"))
    }
}
