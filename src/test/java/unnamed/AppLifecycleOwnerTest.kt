package unnamed

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/**
 * The screens' start and stop as the map's view model (OnStart/OnStop) and the order's
 * (WillEnterForeground/Background) hear them, from the lifecycle the app's process hands on.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class AppLifecycleOwnerTest {
    @Test
    fun startAndStopReachBothListeners() {
        val states = ArrayList<AppState>()
        val subscription = AppLifecycleOwner.nativeLifecycle.subscribe { states.add(it) }
        lateinit var registry: LifecycleRegistry
        registry = LifecycleRegistry(LifecycleOwner { registry })
        registry.addObserver(AppLifecycleOwner)
        registry.currentState = Lifecycle.State.RESUMED
        registry.currentState = Lifecycle.State.CREATED
        subscription.dispose()
        assertEquals(listOf(AppState.OnStart, AppState.WillEnterForeground, AppState.OnStop, AppState.Background), states)
    }
}
