/*
 * Queries the address search API with an unauthorized client and passes point, kind and text
 * through unchanged. HTTP errors become request exceptions, and other exceptions propagate as they
 * are.
 */
package unnamed

import retrofit2.HttpException

internal class YandexSearchClientImpl : YandexSearchClient {
    override suspend fun fetchSearchAddressData(point: String, kind: String, searchText: String): SearchAddressResponse {
        try {
            val yandexSearchApi = ApiClientFactory.create(YandexSearchApi::class.java, ApiClientFactory.AuthType.NotAuthorized)
            val data = yandexSearchApi.searchAddress(point, kind, searchText)
            return data
        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }
}
