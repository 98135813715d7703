package unnamed

/**
 * Reverse geocoding: the addresses at a point. SearchAddressServiceImpl asks the taxi server
 * first and then the fallback sources (Yandex, OSM, Google) in the order the server's settings
 * give them.
 */
interface SearchAddressService {

    suspend fun searchAddress(lat: Double, lon: Double): SearchAddressResult

    /** The main screen asks by the map centre's coordinates. */
    suspend fun searchByCoords(lat: Double, lon: Double): SearchAddressResult = searchAddress(lat, lon)

    /** Releases what the service holds. */
    fun close() {}

    /** The app's language changed (LanguagePickerFragment): what answers in the language starts anew. */
    fun reset() {}

    /**
     * The addresses found (read as addresses, list or results) and whether they are partial, so
     * that the other sources are asked too (isPartial, isTwoStrings).
     */
    data class SearchAddressResult(
        val addresses: List<AddressPoint> = emptyList(),
        val isPartial: Boolean = false
    ) {
        val list: List<AddressPoint>
            get() = addresses

        val results: List<AddressPoint>
            get() = addresses

        val isTwoStrings: Boolean
            get() = isPartial
    }

    /** A source that SearchAddressServiceImpl asks, and names in its log. */
    interface SearchSource : SearchAddressService {
        fun sourceName(): String
    }

    companion object {
        const val MARKER = 0

        /** The sources name the partial flag after themselves (from2GIS, canSearchMoreAddresses). */
        fun SearchAddressResult(
            addresses: List<AddressPoint>,
            from2GIS: Boolean? = null,
            canSearchMoreAddresses: Boolean? = null
        ): SearchAddressResult = SearchAddressResult(addresses, isPartial = from2GIS ?: canSearchMoreAddresses ?: false)
    }

    /** The addresses at a point, as the deep link's order calculation asks (searchAddress). */
    suspend fun findAddress(lat: Double, lon: Double): SearchAddressResult = searchAddress(lat, lon)
}
