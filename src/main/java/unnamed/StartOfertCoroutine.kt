/*
 * Fetches the terms-of-use HTML for the stored firm id, then switches to Dispatchers.Main to show
 * it. On success it inserts a WebView with that HTML into the fragment's container. On failure it
 * shows an indefinite snackbar with a repeat action. The fragment's loading flag is set first and
 * cleared at the end of each UI path, including the case where nothing is built because the
 * fragment has no activity.
 */
package unnamed

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telsanix.global_sev.R

/**
 * Метод загрузки оферты
 */
internal class StartOfertCoroutine(private val fragment: WebViewOfertFragment) {
    suspend operator fun invoke() {
        fragment.setLoading(true)
        // This try also covers buildOfertView, so an exception thrown there (for example from
        // requireView) falls into the connection-error path as well.
        try {
            val result: String = TermsOfUseClient().fetchTermsOfUse(
                Persistence.instance.firmId
            )
            withContext(Dispatchers.Main) {
                buildOfertView(result)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                showConnectionError()
            }
        }
    }

    private fun buildOfertView(htmlText: String) {
        //Проверяем что не началась загрузка, когда уже свернули окна и фрагмент отсоеденился
        val activity = fragment.activity
        if (activity != null) {
            val linearLayout: LinearLayout =
                fragment.requireView().findViewById(R.id.web_view_ofert_container)
            try {
                val webView = WebView(activity)
                webView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                linearLayout.addView(webView)

                webView.setWebViewClient(OfertWebViewClient())

                //Кодировка для текста в загруженном файле
                val webSettings: WebSettings = webView.settings
                webSettings.setDefaultTextEncodingName("utf-8")
                webView.loadData(htmlText, "text/html; charset=utf-8", null)
            } catch (e: Exception) {
                // If creating or setting up the WebView throws, a centered error text takes its
                // place in the same container.
                val textView = TextView(ContextThemeWrapper(activity, R.style.TextViewStyle))
                textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textView.gravity = Gravity.CENTER
                textView.text = fragment.getString(R.string.error_got_unexpected_error)
                linearLayout.addView(textView)
            }
        }
        // This runs on every branch of the method, including a missing activity, so the loading
        // indicator is always cleared here.
        fragment.setLoading(false)
    }


    private fun showConnectionError() {
        // The nullable view is used rather than requireView, so a fragment without a view skips
        // the snackbar instead of throwing.
        val view = fragment.view?.findViewById<LinearLayout>(R.id.web_view_ofert_container)
        if (view != null) {
            val snackbar = Snackbar.make(
                view, view.resources.getText(R.string.error_could_not_connect_internet), Snackbar.LENGTH_INDEFINITE)
            ResourcesManager.applySnackbarStyle(snackbar)
            // The fragment is passed to RepeatClickListener, so the retry action is handled there.
            snackbar.setAction(snackbar.context.getText(R.string.repeat), RepeatClickListener(fragment))
            snackbar.show()
        }
        fragment.setLoading(false)
    }


}
