package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import io.reactivex.subjects.BehaviorSubject

/**
 * The user's position from the fused location client: the newest fix (position), whether a fix is
 * still awaited, whether location can be used at all (the permission), and a one-off request for
 * the current position (the GPS button).
 */
/** The device's position as the custom address screen names its source. */
typealias CoordinatesSource = LocationTracker

object LocationTracker {
    /** The newest usable fix. */
    @JvmField
    val position = MutableLiveData<Coords>()

    @JvmField
    val waitingForLocation = MutableLiveData(true)

    /** True while a one-off request waits for its fix. */
    @JvmField
    val searching: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val enabled = MutableLiveData<Boolean>()

    @JvmField
    var locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(ResourcesManager.getAppContext())

    /** The regular updates while the main screen is shown. */
    private val updatesCallback: LocationCallback = LocationUpdateCallback2(this)

    /** The one-off request's callback; it removes itself once it has its fix. */
    @JvmField
    var locationCallback: LocationCallback? = null

    val coordinates: LiveData<Coords>
        get() = position

    /** The tracker as the custom address screen's view model reads it (CoordinatesSource.instance). */
    val instance: LocationTracker
        get() = this

    /** The newest fix, as the custom address screen's view model observes it. */
    fun coordsLive(): LiveData<Coords> = position

    /** Whether the app may use the location (the permission is granted). */
    val isEnabled: LiveData<Boolean>
        get() = enabled

    private fun permitted(): Boolean {
        val granted = ContextCompat.checkSelfPermission(
            ResourcesManager.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        enabled.value = granted
        return granted
    }

    @JvmStatic
    fun startUpdates() {
        if (!permitted()) return
        waitingForLocation.value = true
        locationClient.requestLocationUpdates(
            LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10_000L),
            updatesCallback,
            Looper.getMainLooper()
        )
    }

    @JvmStatic
    fun stopUpdates() {
        locationClient.removeLocationUpdates(updatesCallback)
    }

    /** One fix for the GPS button: the emitter gets it, then this request stops. */
    @JvmStatic
    fun requestCurrentLocation(emitter: (Coords) -> Unit) {
        if (!permitted()) return
        searching.onNext(true)
        val callback = LocationUpdateCallback(this, emitter)
        locationCallback = callback
        locationClient.requestLocationUpdates(
            LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY),
            callback,
            Looper.getMainLooper()
        )
    }
}
