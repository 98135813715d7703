package unnamed

import retrofit2.HttpException

class AddressHistoryClientImpl() : AddressHistoryClient {
    override suspend fun getAddressHistory(): List<AddressDto> {
        return try {
            ApiFactory.Holder.create(AddressHistoryApi::class.java, ApiFactory.AuthType.Authorized)
                .getAddressHistory().data
        } catch (e: HttpException) {
            // HTTP errors become request exceptions; other exceptions pass through unchanged.
            throw toRequestException(e)
        }
    }
}
