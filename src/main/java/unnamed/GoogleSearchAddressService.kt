package unnamed

/** Reverse geocoding and text search with the platform Geocoder (GoogleSearchAddressServiceImpl). */
interface GoogleSearchAddressService : SearchAddressService.SearchSource {
    fun getProviderName(): String

    /** A new Geocoder, for a changed language. */
    fun recreateGeocoder()

    /** Addresses by name, inside the zone's four corners when one is given. */
    suspend fun searchAddressInZone(address: String, zone: List<Coordinates>?): List<AddressPoint>

    /** The address search's fallback asks by text. */
    suspend fun search(address: String, zone: List<Coordinates>?): List<AddressPoint> =
        searchAddressInZone(address, zone)

    override fun sourceName(): String = getProviderName()
}

/** Up to maxResults addresses at the point (blocking: call off the main thread). */
fun geocodeAddressAt(geocoder: android.location.Geocoder, latitude: Double, longitude: Double, maxResults: Int): List<AddressPoint> =
    try {
        geocoder.getFromLocation(latitude, longitude, maxResults).orEmpty().mapNotNull { ResourcesManager.addressToPoint(it) }
    } catch (e: Exception) {
        emptyList()
    }

/** Up to four addresses by name (GeocodeFromNameCoroutine does the lookup). */
@Suppress("UNCHECKED_CAST")
fun geocodeFromName(geocoder: android.location.Geocoder, name: String): List<AddressPoint> =
    GeocodeFromNameCoroutine(geocoder, name, null).invokeSuspend(Unit) as List<AddressPoint>

/** Up to four addresses by name inside the box from lowerLeft to upperRight. */
fun geocodeInZone(geocoder: android.location.Geocoder, name: String, upperRight: Coordinates, lowerLeft: Coordinates): List<AddressPoint> =
    try {
        geocoder.getFromLocationName(name, 4, lowerLeft.x, lowerLeft.y, upperRight.x, upperRight.y)
            .orEmpty().mapNotNull { ResourcesManager.addressToPoint(it) }
    } catch (e: Exception) {
        emptyList()
    }
