/*
 * Turns coordinates into addresses and address text into points with the Android Geocoder, running
 * each lookup on the IO dispatcher. The geocoder is built for the app's selected locale and is
 * rebuilt only when recreateGeocoder is called, so a locale change needs that call before lookups
 * follow it.
 */
package unnamed

import android.location.Geocoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ResourcesManager.Companion.app

class GoogleSearchAddressServiceImpl : GoogleSearchAddressService {
    private var geocoder = Geocoder(app, ResourcesManager.selectedLocale(app))

    override fun getProviderName() = "Google"

    override suspend fun searchAddress(latitude: Double, longitude: Double): SearchAddressService.SearchAddressResult {

        // Without a platform geocoder backend, an empty result is returned instead of calling the
        // geocoder.
        if (!Geocoder.isPresent()) {
            return SearchAddressService.SearchAddressResult(emptyList(), false)
        }

        // The field is read once, so the IO block uses the geocoder current at call time even if
        // recreateGeocoder replaces it meanwhile.
        val geocoder = this.geocoder

        val result = withContext(Dispatchers.IO) {
            geocodeAddressAt(geocoder, latitude, longitude, 4)
        }

        return SearchAddressService.SearchAddressResult(result, false)
    }

    override fun recreateGeocoder() {
        geocoder = Geocoder(app, ResourcesManager.selectedLocale(app))
    }

    override suspend fun searchAddressInZone(
        address: String,
        zone: List<Coordinates>?
    ): List<AddressPoint> {
        if (zone == null) {
            val geocoder = this.geocoder
            return withContext(Dispatchers.IO) {
                geocodeFromName(geocoder, address)
            }
        } else {
            // A non-null zone must hold exactly four corners, ordered top-left, top-right,
            // bottom-right, bottom-left as the destructuring below expects; any other size throws
            // IllegalStateException from the lambda.
            require(zone.size == 4) { throw IllegalStateException("Zone size must be 4") }
            val geocoder = this.geocoder
            val (topLeft, topRight, bottomRight, bottomLeft) = zone
            return withContext(Dispatchers.IO) {
                // Only the top-right and bottom-left corners are passed on.
                geocodeInZone(geocoder, address, topRight, bottomLeft)
            }
        }
    }
}
