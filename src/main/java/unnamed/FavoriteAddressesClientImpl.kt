/*
 * Wraps the favorite-address HTTP service for coroutine callers. Each call builds an authorized
 * Retrofit service through ApiClientFactory, issues one request and returns the response body. An
 * HttpException is converted by toRequestException and rethrown, so callers see request exceptions
 * instead of Retrofit's. The methods share no state, so they can be called in any order.
 */
package unnamed

import retrofit2.HttpException
import unnamed.ApiClientFactory.AuthType as AuthorizationType

class FavoriteAddressesClientImpl : FavoriteAddressesClient {
    override suspend fun deleteFavoriteAddress(deleteId: Int): Boolean {
        try {
            // A new service instance is built on every call, with authorized access.
            val client = ApiClientFactory.create(FavoriteAddressesRetrofitService::class.java,
                AuthorizationType.Authorized
            )
            val result = client.deleteFavoriteAddress(deleteId).body()
        return result
        } catch (e: HttpException) {
            // Only HttpException is converted; any other failure propagates unchanged.
            throw toRequestException(e)
        }
    }

    override suspend fun fetchFavoriteAddresses(selectedId: Boolean): List<FavoriteAddressDto> {
        try {
            val client = ApiClientFactory.create(FavoriteAddressesRetrofitService::class.java,
                AuthorizationType.Authorized
            )
            // Sends the caller's flag to the service.
            val result = client.fetchFavoriteAddresses(selectedId).body()
            return result
        } catch (e: HttpException) {
            throw toRequestException(e)
        }
    }

    override suspend fun insertFavoriteAddress(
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
    ): Int {
        try {
            val client = ApiClientFactory.create(FavoriteAddressesRetrofitService::class.java,
                AuthorizationType.Authorized
            )
            // Arguments are positional and must stay in the same order as the service method's
            // parameters.
            val result = client.insertFavoriteAddress(
                city,
                cityZone,
                description,
                shortDescription,
                streetType,
                lat,
                lng,
                mahaleh,
                namePlace,
                phone,
                private,
                streetName
            ).body()
            return result
        } catch (e: HttpException) {
            throw toRequestException(e)
        }
    }

    override suspend fun updateFavoriteAddress(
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
    ): Boolean {
        try {
            val client = ApiClientFactory.create(FavoriteAddressesRetrofitService::class.java,
                AuthorizationType.Authorized
            )

            // Same order as insert, except that addressId comes between phone and private; moving
            // it would send values to the wrong parameters.
            val result = client.updateFavoriteAddress(
                city,
                cityZone,
                description,
                shortDescription,
                streetType,
                lat,
                lng,
                mahaleh,
                namePlace,
                phone,
                addressId,
                private,
                streetName
            ).body()

            return result
        } catch (e: HttpException) {
            throw toRequestException(e)
        }
    }
}
