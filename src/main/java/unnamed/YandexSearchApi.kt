/*
 * Posts point, kind and search text as form fields to yandex/search_address under the client's
 * base URL, and reads the reply as SearchAddressResponse.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface YandexSearchApi {
    @FormUrlEncoded
    @POST("yandex/search_address")
    suspend fun searchAddress(
        @Field("point") point: String,
        @Field("kind") kind: String,
        @Field("text") searchText: String
    ): SearchAddressResponse
}
