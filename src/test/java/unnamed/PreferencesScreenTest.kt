package unnamed

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.suke.widget.SwitchButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/**
 * Checks: the preferences screen (PreferencesFragment) shows the server's call preference on its
 * switch, and a toggle of the switch is sent to the server (a fresh load reads it back).
 */
@RunWith(AppTestRunner::class)
class PreferencesScreenTest {
    private lateinit var logged: LoggedInServer

    @Before
    fun setUp() {
        logged = LoggedInServer().applyFirm()
    }

    @After
    fun tearDown() = logged.stop()

    @Test
    fun theCallsSwitchShowsTheServersValueAndAToggleIsSent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // The side menu's view model, made in the activity by the component's factory
        // (settingsViewModelFactory), as AuthorizedActivity makes it.
        val component = ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent()
        val factory = (component as AuthorizedComponentImpl.AuthorizedSubcomponentImpl).settingsViewModelFactory.get()
        val vm = ViewModelProvider(activity, factory).get(SecondaryFeaturesViewModel::class.java)
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = PreferencesFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        shadowOf(Looper.getMainLooper()).idle()

        val switch = fragment.requireView().findViewById<SwitchButton>(R.id.disable_call_notifications)
        LoginTestSupport.waitFor("the server's value") { vm.data.value?.loading == false && switch.isEnabled }
        val before = switch.isChecked
        assertEquals(runBlocking { PreferencesClientImpl().getCallPreference() }, before)
        // The switch listens again once AnimationEndRunnable ran (400 ms after the value came).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        switch.isChecked = !before
        LoginTestSupport.waitFor("the change sent") { vm.data.value?.callMode == !before && vm.data.value?.loading == false }
        assertEquals(false, fragment.requireView().findViewById<LinearLayout>(R.id.preferences_connection_error_container).isShown)
        // A fresh load from the server reads the new value back.
        assertEquals(!before, runBlocking { PreferencesClientImpl().getCallPreference() })
    }
}
