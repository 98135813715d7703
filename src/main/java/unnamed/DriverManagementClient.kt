/*
 * Suspending calls on the user's black and favourite driver lists: the fetches return drivers, and
 * every add, remove and clear answers with a Boolean. Drivers are added by phone or by order id,
 * and removed by driver id or by order id.
 */
package unnamed

/** The user's favourite and black lists of drivers (DriverManagementApi). */
interface DriverManagementClient {
    suspend fun fetchDriversBlackList(): List<DriverItem>

    suspend fun addDriverToBlackList(driverPhone: String, driverName: String): Boolean

    suspend fun addDriverToBlackListByOrderId(orderId: Int?, driverPhone: String): Boolean

    suspend fun addDriverToFavoriteList(driverPhone: String): Boolean

    suspend fun addDriverToFavoriteListByOrderId(orderId: Int?): Boolean

    suspend fun clearBlackList(): Boolean

    suspend fun clearFavoriteList(): Boolean

    suspend fun fetchDriversFavoriteList(): List<DriverItem>

    suspend fun removeDriverFromBlackList(driverId: Int?): Boolean

    suspend fun removeDriverFromBlackListByOrderId(orderId: Int?): Boolean

    suspend fun removeDriverFromFavoriteList(driverId: Int?): Boolean

    suspend fun removeDriverFromFavoriteListByOrderId(orderId: Int?): Boolean
}
