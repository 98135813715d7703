package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.Executor

/**
 * Whether the app is connected: every registered source (the device's network,
 * NetworkConnectivityReceiver; the server's socket, SocketViewModel) is up. A source that has not
 * told its state yet counts as up. Sources are registered on the main thread (executor).
 */
object ConnectivityMonitor {
    /** Set once the network receiver is registered, so it is registered once per process. */
    @JvmField
    var registered = false

    @JvmField
    val executor: Executor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }

    @JvmField
    val connectionStateLiveDataInternal = MediatorLiveData<Boolean>()

    private val sources = LinkedHashMap<MessageSource, Boolean?>()

    fun register(source: MessageSource) {
        if (sources.containsKey(source)) return
        sources[source] = null
        connectionStateLiveDataInternal.addSource(source.observeConnectivity()) { connected ->
            sources[source] = connected
            connectionStateLiveDataInternal.value = sources.values.all { it != false }
        }
    }

    /** Drops a source that is gone (a closed main screen's socket); the others decide alone. */
    fun unregister(source: MessageSource) {
        if (!sources.containsKey(source)) return
        sources.remove(source)
        connectionStateLiveDataInternal.removeSource(source.observeConnectivity())
        connectionStateLiveDataInternal.value = sources.values.all { it != false }
    }
}

/** Registers a connection source with ConnectivityMonitor (run on its executor). */
class SourceRegistrationTask(private val source: MessageSource) : Runnable {
    override fun run() = ConnectivityMonitor.register(source)
}
