/*
 * Loads the address history through AddressHistoryClientImpl and maps each record to a RoutePoint.
 * The mapped list is kept in memory, so later calls return it without a new request until reset is
 * passed.
 */
package unnamed

import unnamed.ResourcesManager.Companion.removeNullText
import unnamed.ResourcesManager.Companion.safeGet

class AddressHistoryService : AddressRepository {
    private var cachedAddresses: List<RoutePoint>? = null

    override suspend fun getAddresses(reset: Boolean): List<RoutePoint> {
        // A reset or an empty cache forces a fresh request. A failing request throws before the
        // assignment, so any earlier cached list stays as it was.
        if (reset || cachedAddresses == null) {
            cachedAddresses = AddressHistoryClientImpl()
                .getAddressHistory()
                .map {
                    // Longitude comes from element 0 of points and latitude from element 1, and
                    // house passes through removeNullText.
                    RoutePoint(
                        city = it.city.orEmpty(),
                        street = it.street.orEmpty(),
                        house = it.house?.removeNullText(),
                        longitude = it.points?.safeGet(0),
                        latitude = it.points?.safeGet(1),
                        entrance = it.entrance,
                        orgId = it.orgId,
                        allId = it.allId,
                        type = if (null != it.orgId || null != it.allId) {
                            AddressType.Organization
                        } else {
                            AddressType.Address
                        },
                        organizationName = if (null != it.orgId) {
                            it.address
                        } else {
                            null
                        },
                        addressId = if (null != it.allId) {
                            it.address
                        } else {
                            null
                        }
                    )
                }
        }
        return cachedAddresses!!
    }

    companion object {
        const val MARKER = 0
    }
}
