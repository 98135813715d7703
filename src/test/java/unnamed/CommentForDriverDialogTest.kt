/*
 * Opens the comment-for-driver sheet in a FragmentActivity with a given comment and checks what
 * confirm and the input's end icon do. openDialog passes the comment as an argument, sends
 * onConfirm into a list and shows the sheet in a generated container. It then idles the main
 * looper so the sheet's views exist before the test reads them.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R
import java.time.Duration

@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class CommentForDriverDialogTest {

    private fun openDialog(comment: String?, answers: MutableList<String>): Pair<FragmentActivity, CommentForDriverDialog> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        // The theme goes on before setup() creates the activity, so views made later use it.
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val container = FrameLayout(activity)
        // showSheet places the sheet by container id, so the container gets a fresh id first.
        container.id = android.view.View.generateViewId()
        activity.setContentView(container)
        val dialog = CommentForDriverDialog()
        dialog.arguments = android.os.Bundle().apply { putString("ac", comment) }
        dialog.onConfirm = { answers.add(it) }
        dialog.showSheet(activity.supportFragmentManager, container.id, "comment")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity to dialog
    }

    @Test
    fun confirmHandsOnTheTrimmedCommentAndCloses() {
        val answers = mutableListOf<String>()
        val (activity, dialog) = openDialog("  by the gate  ", answers)
        val input = dialog.requireView().findViewById<AppCompatEditText>(R.id.comment_for_driver_input)
        // The input shows the comment with its spaces, so the trimming is seen only in what
        // confirm hands on.
        assertEquals("  by the gate  ", input.text.toString())
        dialog.requireView().findViewById<MaterialButton>(R.id.comment_for_driver_confirm).performClick()
        // Two seconds of looper time let the dismissal finish before the tag lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("by the gate"), answers)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("comment"))
    }

    @Test
    fun theCrossClearsTheComment() {
        val answers = mutableListOf<String>()
        val (_, dialog) = openDialog("call me", answers)
        val til = dialog.requireView().findViewById<TextInputLayout>(R.id.comment_for_driver_til)
        // The end icon sits inside the TextInputLayout under the Material library's own id.
        til.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertEquals("", dialog.requireView().findViewById<AppCompatEditText>(R.id.comment_for_driver_input).text.toString())
        assertEquals(emptyList<String>(), answers)
    }
}
