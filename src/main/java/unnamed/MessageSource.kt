package unnamed

import androidx.lifecycle.LiveData

/** A connection's state as it changes: true while it is up (the socket, the device's network). */
interface MessageSource {
    fun observeConnectivity(): LiveData<Boolean>

    /** The created orders' name for [observeConnectivity]. */
    val sourceNetworkState: LiveData<Boolean>
        get() = observeConnectivity()
}
