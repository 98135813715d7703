/*
 * A click listener that takes the click and does nothing with it.
 */
package unnamed

import android.view.View

object NoOpClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // do nothing
    }
}
