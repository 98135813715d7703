package unnamed

import unnamed.ResourcesManager.Companion.removeNullText
import unnamed.ResourcesManager.Companion.safeGet

/**
 * The server's address search (SearchAddressClient) and the conversion of its items to route
 * points: an item without both coordinates gives null and is dropped.
 */
interface ApiConfig2 {

    interface Converter {
        /** A house of the street the user chose. */
        fun fromStreetHouse(item: AddressDto, street: String, query: String): RoutePoint?

        /** An address at the asked point. */
        fun fromCoordsItem(item: CoordsSearchItem): RoutePoint?

        /** An address the text search found: an organisation, a street without a house, or an address. */
        fun fromAddressItem(item: AddressDto): RoutePoint?
    }

    /** Items as the server sends them ("p" is [x, y]). */
    object Default : Converter {
        override fun fromStreetHouse(item: AddressDto, street: String, query: String): RoutePoint? =
            point(item, AddressType.Address)

        override fun fromCoordsItem(item: CoordsSearchItem): RoutePoint? {
            val x = item.points.safeGet(0) ?: return null
            val y = item.points.safeGet(1) ?: return null
            return RoutePoint(
                city = item.city.orEmpty(),
                street = item.street.orEmpty(),
                house = item.house?.removeNullText(),
                longitude = x,
                latitude = y
            )
        }

        override fun fromAddressItem(item: AddressDto): RoutePoint? {
            val type = if (item.house.isNullOrEmpty() && !item.street.isNullOrEmpty()) {
                AddressType.Street
            } else {
                AddressType.Address
            }
            return point(item, type)
        }

        private fun point(item: AddressDto, type: AddressType): RoutePoint? {
            val x = item.points.safeGet(0) ?: return null
            val y = item.points.safeGet(1) ?: return null
            val linked = item.orgId != null || item.allId != null
            return RoutePoint(
                city = item.city.orEmpty(),
                street = item.street.orEmpty(),
                house = item.house?.removeNullText(),
                longitude = x,
                latitude = y,
                entrance = item.entrance,
                orgId = item.orgId,
                allId = item.allId,
                type = if (linked) AddressType.Organization else type,
                organizationName = if (item.orgId != null) item.address else null,
                addressId = if (item.allId != null) item.address else null
            )
        }
    }
}

/** The server's converter, as TelsaNixSearchAddressServiceImpl names it. */
val ApiConfig.Default: ApiConfig2.Converter
    get() = ApiConfig2.Default
