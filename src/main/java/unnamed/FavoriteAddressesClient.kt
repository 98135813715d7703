/*
 * Suspending server calls for the favourites. A fetch returns raw DTOs, an insert returns the id
 * the server assigned, and an update or delete returns a Boolean.
 */
package unnamed

/** The user's favourite addresses on the server (FavoriteAddressesClientImpl). */
interface FavoriteAddressesClient {
    suspend fun deleteFavoriteAddress(deleteId: Int): Boolean

    suspend fun fetchFavoriteAddresses(selectedId: Boolean): List<FavoriteAddressDto>

    suspend fun insertFavoriteAddress(
        city: String?,
        cityZone: String?,
        description: String?,
        shortDescription: String?,
        streetType: String?,
        lat: Double,
        lng: Double,
        mahaleh: String?,
        namePlace: String?,
        phone: String?,
        private: String?,
        streetName: String?
    ): Int

    /**
     * Same fields as the insert, plus addressId, which selects the stored record to overwrite.
     */
    suspend fun updateFavoriteAddress(
        city: String?,
        cityZone: String?,
        description: String?,
        shortDescription: String?,
        streetType: String?,
        lat: Double,
        lng: Double,
        mahaleh: String?,
        namePlace: String?,
        phone: String?,
        addressId: Int,
        private: String?,
        streetName: String?
    ): Boolean
}
