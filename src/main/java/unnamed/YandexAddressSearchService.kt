/*
 * Turns a coordinate pair into at most one street address by reverse geocoding through the geo
 * client, with the API key read from the persisted settings. searchAddress calls geocode, which
 * returns null when the key is empty or the fetch fails. Each response entry becomes an
 * AddressPoint built from its components. Points without a street are dropped, and the one with
 * the most filled fields is wrapped in a result. Cancellation is rethrown, while any other
 * exception gives an empty result.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class YandexAddressSearchService : YandexSearchAddressService {

    private var geoClient: YandexGeoClient = YandexGeoClientImpl()
    private val settings = Persistence.instance

    override suspend fun searchAddress(x: Double, y: Double): SearchAddressService.SearchAddressResult {
        try {
            return coroutineScope {
                // The query string puts y before x, while x and y are stored below as longitude
                // and latitude unchanged.
                val geocodeData = geocode("$y,$x")
                val address = if (geocodeData == null) {
                    null
                } else {
                    geocodeData.a().a().a().map {
                        val components = it.a().a().a().a().a()
                        var city = ""
                        var street = ""
                        var house = ""

                        // Components are read in order and later matches overwrite earlier ones,
                        // so street ends as the last component that is neither house nor locality.
                        components.forEach { component ->
                            val kind = component.a()
                            if (kind == "locality") {
                                city = component.b()
                            }

                            // every kind other than house and locality counts as street
                            if (kind != "house" && kind != "locality") {
                                street = component.b()
                            }

                            if (kind == "house") {
                                house = component.b()
                            }
                        }
                        return@map AddressPoint(
                            city = city,
                            street = street,
                            house = house,
                            longitude = x,
                            latitude = y
                        ).let {
                            // A point with a house but no street takes its city as the street so
                            // it passes the filter below; for example, city "A", house "5" and
                            // street "" become street "A".
                            if (it.house.isNullOrEmpty() || it.street.isNotEmpty()) {
                                it
                            } else {
                                it.copy(street = it.city)
                            }
                        }
                    }?.filter {
                        it.street.isNotEmpty() && it.longitude != null && it.latitude != null
                    }?.takeIf {
                        it.isNotEmpty()
                    }?.let { points ->
                        // pick the point with the most filled fields
                        val fieldsByPoint = points.map { p ->
                            var fCount = 0
                            if (p.street.isNotEmpty()) {
                                fCount++
                            }
                            if (!p.house.isNullOrEmpty()) {
                                fCount++
                            }
                            if (p.city.isNotEmpty()) {
                                fCount++
                            }
                            if (p.longitude != null) {
                                fCount++
                            }
                            if (p.latitude != null) {
                                fCount++
                            }
                            return@map fCount
                        }
                        // The takeIf above keeps this list non-empty, so the maximum exists.
                        // indexOf returns the first match, so ties go to the earliest point:
                        // counts 5, 4, 5 pick index 0.
                        val maxFilledFields = fieldsByPoint.maxOrNull()
                        val maxFilledIndex = fieldsByPoint.indexOf(maxFilledFields)
                        return@let points[maxFilledIndex]
                    }
                }

                // With no chosen point the list is empty, and canSearchMoreAddresses is always
                // false because at most one address is returned.
                SearchAddressService.SearchAddressResult(
                    addresses = address?.let { listOf(it) } ?: emptyList(),
                    canSearchMoreAddresses = false
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic handler below does not swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            // Any other exception returns an empty result instead of reaching the caller.
            e.printStackTrace()
            return SearchAddressService.SearchAddressResult(
                addresses = emptyList(),
                canSearchMoreAddresses = false
            )
        }
    }

    private suspend fun geocode(point: String): SearchAddressResponse? {
        try {
            return coroutineScope<SearchAddressResponse?> {
                val apiKey = settings.getString("yandexApiKey") ?: ""
                // A missing or empty key skips the fetch, and the caller turns the null into an
                // empty result.
                if (apiKey.isEmpty()) return@coroutineScope null
                // The fetch runs on the IO dispatcher rather than on the caller's dispatcher.
                withContext(Dispatchers.IO) {
                    geoClient.fetchSearchAddressData(
                        point = point,
                        apiKey = settings.getString("yandexApiKey") ?: "",
                        lang = "ru_RU"
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed fetch is printed and reported as null, the same as a missing key.
            e.printStackTrace()
            return null
        }
    }

    override fun release() {

    }

    override val providerName: String
        get() = "Yandex"
}
