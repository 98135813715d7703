/*
 * Its onClick does nothing, so a view given it just consumes taps.
 */
package unnamed

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
