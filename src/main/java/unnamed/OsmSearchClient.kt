/*
 * Looks up a RoutePoint for a coordinate. It builds an authorized OsmSearchApi, picks a language
 * from ApiConfig, sends latitude and longitude as strings, and maps the reply through the injected
 * mapper. A Retrofit HttpException is rethrown via toRequestException, so callers see one error
 * type.
 */
package unnamed

import retrofit2.HttpException

class OSMSearchClientImpl(
    private val resultMapper: OSMSearchClient.OsmSearchResultMapper
) : OSMSearchClient {
    override suspend fun search(latitude: Double, longitude: Double): RoutePoint {
        try {
            val mapper = resultMapper
            val api = ApiClientFactory
                .create(OsmSearchApi::class.java, ApiClientFactory.AuthType.Authorized)
            val primaryLanguage = ApiConfig.primaryLanguage
            val secondaryLanguage = ApiConfig.secondaryLanguage
            // Falls back to the second language, then to "ru"
            val language = if (primaryLanguage.isNullOrEmpty() && secondaryLanguage.isNullOrEmpty()) {
                "ru"
            } else if (primaryLanguage.isNullOrEmpty() && !secondaryLanguage.isNullOrEmpty()) {
                // Example: primary "" and secondary "en" give "en".
                secondaryLanguage
            } else {
                // Here the primary language is non-empty, so primary "de" gives "de" whatever the
                // secondary is.
                primaryLanguage ?: "ru"
            }
            return mapper.mapOsmSearchResult(
                api.search(
                    latitude = latitude.toString(),
                    longitude = longitude.toString(),
                    language = language
                )
            )
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }
}
