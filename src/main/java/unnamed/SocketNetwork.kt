package unnamed

import androidx.lifecycle.LiveData

/** What the created orders share with their drivers over the network: the device's location. */
object SocketNetwork {
    @JvmStatic
    val location: LiveData<Coords>
        get() = LocationTracker.position
}
