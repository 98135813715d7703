/*
 * Looks up an address for a coordinate pair through OSMSearchClientImpl and wraps it as a
 * SearchAddressResult marked as not from 2GIS. The x and y of the found point are replaced with
 * the queried latitude and longitude.
 */
package unnamed

import unnamed.ResourcesManager.Companion.debugLog

class OsmSearchAddressImpl: OsmSearchAddressService {
    override suspend fun searchAddress(
        latitude: Double,
        longitude: Double
    ): SearchAddressService.SearchAddressResult {
        val list = searchAddressInternal(latitude, longitude)
        return SearchAddressService.SearchAddressResult(list, from2GIS = false)
    }

    suspend fun searchAddressInternal(
        latitude: Double,
        longitude: Double
    ): List<AddressPoint> {
        // A new OSM client is built on each lookup, so close has nothing to release.
        val osmClient = OSMSearchClientImpl(AddressFactory.AddressBuilder.INSTANCE)

        // 1) Делаем поиск
        val point = osmClient.search(latitude, longitude)
        val point2: AddressPoint? = point?.copy(x = latitude, y = longitude)

        debugLog("OSM Search Address Result: $point2", "INFO")

        // 2) Если null, вернём пустой список
        if (point2 == null) {
            // A failed lookup gives an empty list rather than null.
            return emptyList()
        }

        return listOf(point2)
    }

    override fun close() { /* ничего не нужно закрывать */
    }

    override fun getProviderName(): String = "OSM"
}
