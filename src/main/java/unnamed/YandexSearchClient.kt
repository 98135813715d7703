package unnamed

/** Address search through the server's Yandex search (YandexSearchClientImpl). */
internal interface YandexSearchClient {
    suspend fun fetchSearchAddressData(point: String, kind: String, searchText: String): SearchAddressResponse
}
