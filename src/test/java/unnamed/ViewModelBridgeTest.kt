package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/** The main screen's view models' bus: messages sent from any thread all reach the observers on the main thread. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class ViewModelBridgeTest {
    @Test
    fun messagesFromAWorkerThreadAreAllDeliveredInOrder() {
        val received = ArrayList<ViewModelBridgeMessage>()
        val observer = Observer<ViewModelBridgeMessage> { received.add(it) }
        ViewModelBridge.messages.observeForever(observer)
        // The bus is the process's: the last message an earlier test sent reaches a new observer.
        received.clear()
        try {
            val worker = Thread {
                ViewModelBridge.send(SocketViewModel::class.java, 221, 42.87 to 74.59)
                ViewModelBridge.sendMessage(UserProfileInteractor::class.java, 1015, "")
            }
            worker.start()
            worker.join()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(221, 1015), received.map { it.what })
            // A receiver may pick its messages by target or by source: both name the addressee.
            assertEquals(SocketViewModel::class.java, received[0].target)
            assertEquals(UserProfileInteractor::class.java, received[1].source)
            assertEquals(42.87 to 74.59, received[0].message)
        } finally {
            ViewModelBridge.messages.removeObserver(observer)
        }
    }
}
