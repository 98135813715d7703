package unnamed

/** The server's address history of the user (AddressHistoryClientImpl). */
interface AddressHistoryClient {
    suspend fun getAddressHistory(): List<AddressDto>
}
