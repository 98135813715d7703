package unnamed

import android.location.Location

/** Asks for the device's location once (the service chooser's nearest firms). */
interface LocationRequester {
    /** The callback hears the location when there is one. */
    fun requestLocation(callback: (Location) -> Unit)
}
