/*
 * Opens WebViewOfertFragment in a bare FragmentActivity and checks whether the firm's terms reach
 * a page. setUp starts the server through LoginTestSupport and sets firm id 1 before either test
 * opens the fragment. The two tests differ only in whether the server is stopped first. With the
 * server running, one WebView holding the terms HTML is added to the container and the progress
 * view is hidden; without it, the progress view is hidden too but the container stays empty.
 */
package unnamed

import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/**
 * The public offer (WebViewOfertFragment, StartOfertCoroutine): the firm's terms from the server
 * stand-in shown in a WebView; without a server the loading ends with no page.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class PublicOfferTest {
    private lateinit var server: TaxiServer

    @Before
    fun setUp() {
        server = LoginTestSupport.startServer()
        Persistence.instance.setFirmId(1)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(): WebViewOfertFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewOfertFragment()
        // commitNow attaches the fragment at once, so requireView works as soon as open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun container(fragment: WebViewOfertFragment) =
        fragment.requireView().findViewById<LinearLayout>(R.id.web_view_ofert_container)

    private fun progress(fragment: WebViewOfertFragment) =
        fragment.requireView().findViewById<View>(R.id.web_view_ofert_progress).visibility

    @Test
    fun theFirmsTermsShowInAWebView() {
        val fragment = open()
        // The container is empty until the terms arrive, so a single child marks the end of the
        // load.
        LoginTestSupport.waitFor("the terms") { container(fragment).childCount == 1 }
        val webView = container(fragment).getChildAt(0) as WebView
        assertEquals(
            "<html><body><h1>Terms of use</h1><p>Orders are taken by the firm's dispatcher and passed to its drivers.</p></body></html>",
            shadowOf(webView).lastLoadData.data
        )
        assertEquals(View.GONE, progress(fragment))
    }

    @Test
    fun withoutTheServerTheLoadingEndsWithNoPage() {
        server.stop()
        val fragment = open()
        // A hidden progress view is the sign that the failed load has finished; the child count is
        // checked only after it.
        LoginTestSupport.waitFor("the end of the loading") { progress(fragment) == View.GONE }
        assertEquals(0, container(fragment).childCount)
    }
}
