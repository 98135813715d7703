/*
 * Finds addresses for a coordinate, asking the TelsaNix service first and falling back to other
 * geocoders in a priority order taken from the saved settings. The init block builds the fallback
 * list once at construction, and searchAddress uses it only when the primary result is empty or
 * partial. If nothing is found and coordinate orders are allowed, a bare coordinate address is
 * returned. close shuts down only the fallback sources, while reset rebuilds the Google geocoder.
 */
package unnamed

import unnamed.ResourcesManager.Companion.logd
import unnamed.SearchAddressService.SearchAddressResult
import unnamed.SearchAddressService.SearchSource

class SearchAddressServiceImpl(
    private val telsaNixSearchAddressService: TelsaNixSearchAddressService,
    private val yandexSearchAddressService: ChannelListener,
    private val googleSearchAddressService: GoogleSearchAddressService,
    private val osmSearchAddressService: OsmSearchAddressService,
    private val provider: OrderSettings
) : SearchAddressService {

    /**
     * Filled only by the init block, in ascending priority order. It is never changed afterwards.
     */
    private val sources: MutableList<SearchSource> = mutableListOf()

    /**
     * The component hands the saved settings in as the ServiceInfoProvider (SearchAddressServiceProvider):
     * Persistence, which is the OrderSettings read here too.
     */
    constructor(
        telsaNixSearchAddressService: TelsaNixSearchAddressService,
        yandexSearchAddressService: ChannelListener,
        googleSearchAddressService: GoogleSearchAddressService,
        osmSearchAddressService: OsmSearchAddressService,
        serviceInfo: ServiceInfoProvider
    ) : this(telsaNixSearchAddressService, yandexSearchAddressService, googleSearchAddressService,
        osmSearchAddressService, serviceInfo as OrderSettings)

    // Enabled fallback sources, ordered by their priority
    init {
        // A priority of -1 disables a searcher, and unknown names are ignored. For Google 1,
        // Yandex 2 and OSM -1 the list becomes Google, then Yandex. A name listed twice adds the
        // same service twice.
        provider
            .searcherOrderInfo
            .toMutableList()
            .sortedWith(AddressComparator)
            .filter { it.priority != -1 }
            .forEach {
                when (it.searcherName) {
                    "Yandex" -> sources.add(yandexSearchAddressService)
                    "OSM" -> sources.add(osmSearchAddressService)
                    "Google" -> sources.add(googleSearchAddressService)
                }
            }
    }

    override suspend fun searchAddress(
        lat: Double,
        lon: Double
    ): SearchAddressResult {
        val result = telsaNixSearchAddressService.searchAddress(lat, lon)
        logd("Search result: source: ${telsaNixSearchAddressService.sourceName()}, data: $result")
        if (result.addresses.isEmpty()) {
            val otherSourcesResult = searchInUsingSources(lat, lon)
            if (otherSourcesResult != null) {
                return otherSourcesResult
            } else if (provider.isAllowCoordOrder) {
                // The address carries only the coordinates, with empty text fields and a null
                // third field.
                val address =
                    AddressPoint(
                        "",
                        "",
                        null,
                        lat,
                        lon,
                        type = AddressType.Address
                    )
                return SearchAddressResult(listOf(address), false)
            } else return SearchAddressResult()
        } else if (result.isPartial) {
            // Fallback results [F1, F2] merged with primary [P1] give [F1, P1, F2]. If no fallback
            // finds anything, the partial primary result is returned unchanged.
            return searchInUsingSources(lat, lon)
                ?.addresses
                ?.let { searchResult ->
                    // Добавляем первый адрес из позитивной выдачи
                    SearchAddressResult(
                        listOf(
                            searchResult.first()
                        ) + result.addresses + searchResult.drop(1)
                    )
                } ?: result
        } else {
            return result
        }
    }

    /** The Geocoder answers in the language it was made with, so a new one is made. */
    override fun reset() = googleSearchAddressService.recreateGeocoder()

    override fun close() {
        sources.forEach { it.close() }
    }

    private suspend fun searchInUsingSources(lat: Double, lon: Double): SearchAddressResult? {
        // Sources are asked one at a time in priority order, and the first non-empty answer wins,
        // so later sources are never queried. Returns null when every source comes back empty or
        // the list itself is empty.
        sources.forEach { source ->
            val result = source.searchAddress(lat, lon)
            logd("Search result: source: ${source.sourceName()}, data: $result")
            if (result.addresses.isNotEmpty()) {
                return result
            }

        }
        return null
    }

}
