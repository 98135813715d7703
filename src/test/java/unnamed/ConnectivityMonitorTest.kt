/*
 * Registers two sources on the monitor's executor and records every combined state it posts as the
 * test flips each source. The observer is removed in finally, since the monitor outlives the test.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/** The main screen's connection state: up only while the network and the socket are both up. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class ConnectivityMonitorTest {
    private class Source(val state: MutableLiveData<Boolean> = MutableLiveData()) : MessageSource {
        override fun observeConnectivity(): LiveData<Boolean> = state
    }

    @Test
    fun connectedOnlyWhileEverySourceIsUp() {
        val network = Source()
        val socket = Source()
        val states = ArrayList<Boolean>()
        val observer = Observer<Boolean> { states.add(it) }
        ConnectivityMonitor.connectionStateLiveDataInternal.observeForever(observer)
        try {
            ConnectivityMonitor.executor.execute(SourceRegistrationTask(network))
            ConnectivityMonitor.executor.execute(SourceRegistrationTask(socket))
            // Runs what the registrations posted to the main looper, so both sources are watched
            // before the first value is set.
            shadowOf(Looper.getMainLooper()).idle()

            network.state.value = true
            socket.state.value = false
            socket.state.value = true
            network.state.value = false
            // Trace: network true with socket unset gives true, socket false gives false, socket
            // true gives true, and network false gives false. An unset source does not count as
            // down.
            assertEquals(listOf(true, false, true, false), states)
        } finally {
            ConnectivityMonitor.connectionStateLiveDataInternal.removeObserver(observer)
        }
    }
}
