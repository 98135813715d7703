/*
 * Builds a new Retrofit client against BASE_URL on every fetchSearchAddressData call. It sends one
 * GET with the key, the point and the language, and Gson parses the reply into
 * SearchAddressResponse.
 */
package unnamed

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The Yandex HTTP geocoder, asked with the key the taxi server hands out. */
class YandexGeoClientImpl : YandexGeoClient {

    interface YandexGeocoderApi {
        /**
         * The path resolves against BASE_URL, and format defaults to json so the Gson converter
         * can read the reply.
         */
        @GET("1.x/")
        suspend fun geocode(
            @Query("apikey") apiKey: String,
            @Query("geocode") point: String,
            @Query("lang") lang: String,
            @Query("format") format: String = "json"
        ): SearchAddressResponse
    }

    override suspend fun fetchSearchAddressData(point: String, apiKey: String, lang: String): SearchAddressResponse {
        try {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(YandexGeocoderApi::class.java)
                .geocode(apiKey, point, lang)
        } catch (e: HttpException) {
            // Only HTTP error statuses become the app's request exception; any other failure
            // passes through unchanged.
            throw e.toRequestException()
        }
    }

    companion object {
        const val BASE_URL = "https://geocode-maps.yandex.ru/"
    }
}
