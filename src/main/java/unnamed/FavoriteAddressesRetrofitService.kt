/*
 * Declares four form-encoded POST endpoints under favorite/, and Retrofit generates the
 * implementation. Each call suspends and returns the server's ApiResponse wrapper. The @Field
 * names are the server's keys, so those names decide the request, not the Kotlin parameter names
 * or their order.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FavoriteAddressesRetrofitService {
    @FormUrlEncoded
    @POST("favorite/delete_favorite_address")
    suspend fun deleteFavoriteAddress(@Field("id") deleteId: Int): ApiResponse<Boolean>

    /**
     * Retrofit writes the Boolean into the "selected" field as "true" or "false".
     */
    @FormUrlEncoded
    @POST("favorite/fetch_favorite_addresses")
    suspend fun fetchFavoriteAddresses(@Field("selected") selected: Boolean): ApiResponse<List<FavoriteAddressDto>>

    @FormUrlEncoded
    @POST("favorite/insert_favorite_address")
    suspend fun insertFavoriteAddress(
        @Field("city") city: String?,
        @Field("city_zone") cityZone: String?,
        @Field("description") description: String?,
        @Field("short_description") shortDescription: String?,
        @Field("street_type") streetType: String?,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("mahaleh") mahaleh: String?,
        @Field("name_place") namePlace: String?,
        @Field("phone") phone: String?,
        @Field("private") private: String?,
        @Field("street_name") streetName: String?
    ): ApiResponse<Int>

    /**
     * Takes the insert's fields plus address_id, which names the record to change; the answer
     * wraps a Boolean.
     */
    @FormUrlEncoded
    @POST("favorite/update_favorite_address")
    suspend fun updateFavoriteAddress(
        @Field("city") city: String?,
        @Field("city_zone") cityZone: String?,
        @Field("description") description: String?,
        @Field("short_description") shortDescription: String?,
        @Field("street_type") streetType: String?,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("mahaleh") mahaleh: String?,
        @Field("name_place") namePlace: String?,
        @Field("phone") phone: String?,
        @Field("address_id") addressId: Int,
        @Field("private") private: String?,
        @Field("street_name") streetName: String?
    ): ApiResponse<Boolean>
}
