package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import telsanix.global_sev.R

/**
 * A wait message over the screen (cancelling an order, logging in under another firm): a spinner
 * and the text given in the arguments ("mskg"). It is added to the screen's container under the tag
 * "ckslckasvkj", by which the callers find it again to close it; taps beside it do nothing.
 */
class ProgressDialogFragment : BaseTranslucentFragment(R.layout.fragment_progress_dialog) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.progress_dialog_message).text = arguments?.getString(MESSAGE) ?: ""
    }

    /** Shows the message in the container containerId of fragmentManager's screen. */
    fun showInContainer(fragmentManager: FragmentManager, containerId: Int) {
        if (fragmentManager.isDestroyed) return
        fragmentManager.beginTransaction()
            .add(containerId, this, TAG)
            .commitAllowingStateLoss()
    }

    /** Takes the message off the screen. */
    fun close() {
        if (!isAdded) return
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "ckslckasvkj"
        const val MESSAGE = "mskg"
    }

    /** No views are cached here (onDestroyView of the base calls it). */
    override fun loadData() {}
}
