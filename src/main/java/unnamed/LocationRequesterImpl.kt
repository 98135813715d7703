package unnamed

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * The last known location of the fused location client, or else the first one it reports. The
 * caller has the location permission (the nearest firms entry asks for it first).
 */
object LocationRequesterImpl : LocationRequester {
    @SuppressLint("MissingPermission")
    override fun requestLocation(callback: (Location) -> Unit) {
        val client = LocationServices.getFusedLocationProviderClient(ResourcesManager.getAppContext())
        client.lastLocation.addOnSuccessListener { last ->
            if (last != null) {
                callback(last)
            } else {
                client.requestLocationUpdates(LocationRequest.create(), object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        client.removeLocationUpdates(this)
                        result.locations.lastOrNull()?.let(callback)
                    }
                }, Looper.getMainLooper())
            }
        }
    }
}
