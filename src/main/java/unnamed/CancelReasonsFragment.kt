/*
 * Lists the cancellation reasons from the saved service settings and hands the tapped reason to a
 * callback set by the caller. Both the ready button and a tap on a reason close the screen through
 * the activity's back handling. A caller that wants the choice must set onReasonSelected before
 * the tap.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.requireSharedApplication

class CancelReasonsFragment : Fragment(R.layout.cancel_reasons_fragment) {

    lateinit var serviceInfoProvider: ServiceInfoProvider
    var onReasonSelected: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        run {
            // Runs the component's injection, which fills serviceInfoProvider; the next line
            // assigns the same instance again.
            requireSharedApplication().authorizedComponent.inject()
        }
        serviceInfoProvider = Persistence.instance

        requireView().findViewById<MaterialButton>(R.id.order_cancel_ready).setOnClickListener {
            activity?.onBackPressed()
        }
        // Each reason becomes one row, shown through the row layout's text view.
        val adapter = ArrayAdapter(
            requireActivity(),
            R.layout.list_view_simpliest_item,
            serviceInfoProvider.cancelReasons.toTypedArray()
        )
        requireView().findViewById<ListView>(R.id.cancel_reasons).adapter = adapter
        requireView().findViewById<ListView>(R.id.cancel_reasons).onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            (requireView().findViewById<ListView>(R.id.cancel_reasons).getItemAtPosition(position) as String).let {
                onReasonSelected?.invoke(it)
            }
            activity?.onBackPressed()
        }
    }

    /** The component's injection of this screen: its one field, the saved service settings. */
    private fun DataListener.inject() {
        serviceInfoProvider = Persistence.instance
    }
}

/** The authorized component of the application, built on first use. */
private val android.app.Application.authorizedComponent: DataListener
    get() = ResourcesManager.getDaggerDelegate(this).getAuthorizedComponent()
