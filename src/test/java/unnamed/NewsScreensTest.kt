/*
 * Checks the side menu's news screens, NewsFragment and NewsBodyFragment, against a logged-in
 * TaxiServer session. Each test hosts one fragment in a bare FragmentActivity and builds
 * SecondaryFeaturesViewModel by hand through MainScreenStateProvider, scoped to that activity. The
 * test then drives and reads that one instance while the fragment works with it: a tap in the list
 * changes its screen and body, and setting a news id fills the body fragment's toolbar.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/** The side menu's news: the list from the server stand-in, and the news opened from it. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class NewsScreensTest {
    private lateinit var session: LoggedInServer

    @Before
    fun start() {
        session = LoggedInServer()
        Persistence.instance.setServerIpValue("127.0.0.1")
        Persistence.instance.setServerSocketPort("1")
    }

    @After
    fun stop() {
        session.stop()
    }

    /**
     * MainScreenStateProvider takes one Provider per dependency, each building a real
     * implementation; a javax.inject Provider runs its lambda only when get is called, so a
     * dependency is made only if the factory asks for it.
     */
    private fun sideMenuViewModel(activity: FragmentActivity): SecondaryFeaturesViewModel {
        val factory = MainScreenStateProvider(null,
            Provider<PreferencesInteractor> { PreferencesInteractorImpl() },
            Provider { UserProfileInteractor() },
            Provider<ErrorCodes> { PromoInfoInteractorImpl() },
            Provider<ViewModelContract> { NewsInteractorImpl() },
            Provider<OrderStore> { UserSettingsStore(Persistence.instance) },
            Provider<AuthorizationApi> { AuthorizationInteractorImpl() },
            Provider<PhoneMasksInteractor2> { ServiceChooseInteractorImpl(FreshServiceInfo()) },
            Provider<PriceCalculator> { PriceCalculatorImpl() },
            Provider { SocketViewModel(LocationState(false), Persistence.instance, RawCodeParser(), SocketConnection(),
                SocketConnection(), AuthorizationInteractorImpl()) }).get() as ViewModelProvider.Factory
        // With the activity as owner, the ViewModelProvider keeps one instance per activity, and
        // later lookups from that activity get the same object.
        return ViewModelProvider(activity, factory).get(SecondaryFeaturesViewModel::class.java)
    }

    @Test
    fun theNewsListShowsTheServersNewsAndATapLoadsThatNewsInFull() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val vm = sideMenuViewModel(activity)
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = NewsFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        // Idling runs the committed transaction, so the fragment's view exists before requireView
        // is called.
        shadowOf(Looper.getMainLooper()).idle()

        // refresh starts the load; waitFor polls until the adapter holds the server's two news.
        vm.newsInteractor.refresh()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.news_list)
        LoginTestSupport.waitFor("the news list") { list.adapter?.itemCount == 2 }

        // Tapping index 1 opens the second news, whose id is 2, so the body awaited is that news
        // with the title "Invite a friend".
        fragment.onItemClick(1)
        assertSame(Screen.News, vm.screen.value)
        assertEquals("Invite a friend", vm.newsBody.await { it?.id == 2 }!!.title)
        // The news opened is read now; the list scrolls back to it.
        assertTrue(vm.newsItems.await { it?.get(1)?.isRead == true }!![1].isRead)
        // The tapped index 1 is kept as the position the list returns to.
        assertEquals(1, vm.newsPosition)
    }

    @Test
    fun theNewsBodyShowsTheOpenedNewsUnderItsTitle() {
        ResourcesManager.instance = ContextStrings(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val vm = sideMenuViewModel(activity)
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = NewsBodyFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        shadowOf(Looper.getMainLooper()).idle()

        // Selecting id 1 makes the fragment load that news; the toolbar title changes once it
        // arrives, and the body parent then holds one child.
        vm.selectedNewsId.set(1)
        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.news_body_toolbar)
        LoginTestSupport.waitFor("the news' title") { toolbar.title == "Night tariff" }
        assertEquals(1, fragment.requireView().findViewById<LinearLayout>(R.id.news_body_parent).childCount)
    }
}
