package unnamed

/**
 * The favourite addresses interactor's server side over the favourites client. An address goes to
 * the server's fields so: name -> name_place, city -> city, street -> street_name, house ->
 * short_description, entrance -> city_zone, coords -> lat/lng, comment -> description, type ->
 * street_type, idOrg -> mahaleh, idAll -> phone, resType -> private (its associated value); and comes back
 * the same way.
 */
class FavoriteAddressService(private val client: FavoriteAddressesClient = FavoriteAddressesClientImpl()) {

    suspend fun getFavoriteAddresses(): List<FavoriteAddress> =
        client.fetchFavoriteAddresses(true).map { it.toFavoriteAddress() }

    /** The address as saved: with the id the server gave it. */
    suspend fun addAddress(address: FavoriteAddress): FavoriteAddress {
        val id = client.insertFavoriteAddress(address.city, address.entrance, address.comment, address.house,
            address.type.name, address.coords.first, address.coords.second, address.idOrg, address.name,
            address.idAll, address.resType.associatedValue, address.street)
        return FavoriteAddress(id, address.type, address.name, address.city, address.street, address.house,
            address.entrance, address.coords, address.comment, address.idOrg, address.idAll, address.resType)
    }

    suspend fun updateAddress(address: FavoriteAddress): Boolean =
        client.updateFavoriteAddress(address.city, address.entrance, address.comment, address.house,
            address.type.name, address.coords.first, address.coords.second, address.idOrg, address.name,
            address.idAll, address.id ?: 0, address.resType.associatedValue, address.street)

    suspend fun deleteAddress(address: FavoriteAddress): Boolean = client.deleteFavoriteAddress(address.id ?: 0)

    private fun FavoriteAddressDto.toFavoriteAddress() = FavoriteAddress(
        addressId,
        FavoriteAddress.AddressType.values().firstOrNull { it.name == streetType } ?: FavoriteAddress.AddressType.OTHER,
        namePlace.orEmpty(), city.orEmpty(), streetName.orEmpty(), shortDescription.orEmpty(), cityZone.orEmpty(),
        Pair(lat ?: 0.0, lng ?: 0.0), description.orEmpty(), mahaleh.orEmpty(), phone.orEmpty(),
        AddressPoint.AddressType.values().firstOrNull { it.associatedValue == private } ?: AddressPoint.AddressType.Address
    )
}
