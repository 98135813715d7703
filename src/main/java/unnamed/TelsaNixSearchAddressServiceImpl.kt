/*
 * Looks up an address for coordinates through SearchAddressClient with the default config and
 * returns its address and error flag as a SearchAddressResult. release has nothing to free.
 */
package unnamed

class TelsaNixSearchAddressServiceImpl : TelsaNixSearchAddressService {
    override val serviceName: String
        get() = "TelsaNix"

    override suspend fun searchAddress(lat: Double, lon: Double): SearchAddressService.SearchAddressResult {
        val (foundAddress, hasError) = SearchAddressClient(ApiConfig.Default).searchAddressByCoords(lat.toString(), lon.toString(), true)
        return SearchAddressService.SearchAddressResult(foundAddress, hasError)
    }

    override fun release() {}
}
