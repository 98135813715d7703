/*
 * Serves as the click handler for CommentForDriverDialog. Kind 0 clears the comment input, and any
 * other kind hides the keyboard and posts a DismissAction after a short delay. The owner must be a
 * CommentForDriverDialog, otherwise the cast throws.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.hideKeyboard
import unnamed.ResourcesManager.Companion.uiDelay

class ClickListener(private val kind:Int, private val owner:Any):View.OnClickListener {
    override fun onClick(v: View) {

        when(kind)
        {
            0 ->
            {
                (owner as CommentForDriverDialog).view?.findViewById<AppCompatEditText>(R.id.comment_for_driver_input)?.text?.clear()
            }
            else ->
            {
                with(owner as CommentForDriverDialog)
                {
                    activity?.hideKeyboard()
                    // Dismissal is posted, not run at once, so it happens after the hideKeyboard
                    // call.
                    UiHandlerHolder.postDelayed(
                            uiDelay(millis = 50),
                            DismissAction(this)
                    )
                }
            }
        }
    }
}
