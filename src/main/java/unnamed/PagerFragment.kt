package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import telsanix.global_sev.R

/**
 * A message over the screen (an error, a notice) with an OK button, added to the screen's
 * container (general_view_fragment_container) and to the back stack. OK takes it off and runs
 * onClose. Unless cancelable, a tap beside the card does nothing.
 */
class PagerFragment : BaseTranslucentFragment(R.layout.fragment_pager_message) {
    var message: String = ""
    var cancelable: Boolean = false
    var onClose: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<View>(R.id.pager_message_text) as TextView).text = message
        view.findViewById<View>(R.id.pager_message_ok)!!.setOnClickListener { close() }
        if (cancelable) view.setOnClickListener { close() }
    }

    /** No views are cached here. */
    override fun loadData() {}

    private fun close() {
        parentFragmentManager.popBackStack()
        onClose?.invoke()
    }

    /** Shows the message in the container containerId of fragmentManager's screen. */
    fun show(fragmentManager: FragmentManager, containerId: Int) {
        if (fragmentManager.isDestroyed) return
        fragmentManager.beginTransaction()
            .add(containerId, this, TAG)
            .addToBackStack(TAG)
            .commit()
    }

    fun showIn(fragmentManager: FragmentManager, containerId: Int) = show(fragmentManager, containerId)

    fun showInContainer(fragmentManager: FragmentManager, containerId: Int) = show(fragmentManager, containerId)

    companion object {
        const val TAG = "PagerFragment"

        /** The companion as the Java callers read it. */
        @JvmField val companion: Companion = this
        @JvmField val COMPANION: Companion = this

        fun newInstance(message: String, cancelable: Boolean = false, onClose: (() -> Unit)? = null) =
            PagerFragment().also {
                it.message = message
                it.cancelable = cancelable
                it.onClose = onClose
            }

        /**
         * newInstance in the form the Java callers use: the companion, the arguments, and the
         * mask of those left at their defaults (2: cancelable, 4: onClose).
         */
        fun newInstanceDefault(companion: Companion, message: String, cancelable: Boolean,
                               onClose: (() -> Unit)?, defaults: Int): PagerFragment =
            companion.newInstance(message,
                if (defaults and 2 != 0) false else cancelable,
                if (defaults and 4 != 0) null else onClose)

        fun `newInstance$default`(companion: Companion, message: String, cancelable: Boolean,
                                  onClose: (() -> Unit)?, defaults: Int) =
            newInstanceDefault(companion, message, cancelable, onClose, defaults)

        fun create(companion: Companion, message: String, cancelable: Boolean,
                   onClose: (() -> Unit)?, defaults: Int) =
            newInstanceDefault(companion, message, cancelable, onClose, defaults)
    }
}
