/*
 * Fetches the address history from the authorized API and returns its data list, turning HTTP
 * failures into the exception built by toRequestException.
 */
package unnamed

import retrofit2.HttpException

class AddressHistoryClientImpl() : AddressHistoryClient {
    override suspend fun getAddressHistory(): List<AddressDto> {
        return try {
            ApiClientFactory.create(AddressHistoryApi::class.java, ApiClientFactory.AuthType.Authorized)
                .getAddressHistory().data
        } catch (e: HttpException) {
            throw toRequestException(e)
        }
    }
}
