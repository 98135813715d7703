package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import telsanix.global_sev.R

/**
 * The public offer (the about screen opens it): the firm's terms of use, loaded by
 * StartOfertCoroutine into a WebView in the container; its error's repeat button loads them again.
 */
class WebViewOfertFragment : Fragment(R.layout.fragment_web_view_ofert) {
    private var scope: CoroutineScope? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scope = CoroutineScope(Dispatchers.Main)
        loadOfert()
    }

    /** Loads the offer's text into the container. */
    fun loadOfert() {
        scope?.launch { StartOfertCoroutine(this@WebViewOfertFragment)() }
    }

    /** Shows the progress while the offer loads. */
    fun setLoading(loading: Boolean) {
        view?.findViewById<View>(R.id.web_view_ofert_progress)?.visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        scope?.cancel()
        scope = null
        super.onDestroyView()
    }
}
