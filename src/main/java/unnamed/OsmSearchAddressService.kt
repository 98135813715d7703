package unnamed

/** Reverse geocoding through the server's OSM search (OsmSearchAddressImpl). */
interface OsmSearchAddressService : SearchAddressService.SearchSource {
    fun getProviderName(): String

    override fun sourceName(): String = getProviderName()
}
