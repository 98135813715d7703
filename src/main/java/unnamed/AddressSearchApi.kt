/*
 * Declares two form-encoded POST calls of the address search; each suspends until the server
 * answers with an ApiResponse whose data is a list of AddressDto.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Address search on the server; the items are read by SearchAddressClient's converter. */
interface AddressSearchApi {
    @FormUrlEncoded
    @POST("search/fetch_street_houses")
    suspend fun fetchStreetHouses(@Field("street") street: String, @Field("query") query: String): ApiResponse<List<AddressDto>>

    /**
     * Retrofit writes each Double as text in the form body, so a lat of 55.75 goes out as "55.75".
     */
    @FormUrlEncoded
    @POST("search/search_multi_one_row")
    suspend fun searchMultiOneRow(
        @Field("text") text: String,
        @Field("city") city: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double
    ): ApiResponse<List<AddressDto>>
}
