package unnamed

/** The Yandex geocoder: the objects at a point ("longitude,latitude"). */
interface YandexGeoClient {
    suspend fun fetchSearchAddressData(point: String, apiKey: String, lang: String): SearchAddressResponse
}
