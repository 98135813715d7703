package unnamed

import android.webkit.WebViewClient

/** The offer's WebView client: the offer's links open in the same WebView. */
class OfertWebViewClient : WebViewClient()
