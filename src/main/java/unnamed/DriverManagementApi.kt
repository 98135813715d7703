/*
 * Implements DriverManagementClient by passing each call to one endpoint of
 * DriverManagementService. The endpoints cover a black list and a favorite list of drivers: fetch,
 * add by phone or by order, remove by driver id or by order, and clear. Every method gets a
 * service built with the Authorized auth type, awaits the suspend call and returns only the
 * response's data field. An HttpException is rethrown as the result of toRequestException, while
 * other exceptions pass through unchanged.
 */
package unnamed

import retrofit2.HttpException
import unnamed.ApiClientFactory.AuthType.Authorized

internal class DriverManagementApi : DriverManagementClient {
    override suspend fun fetchDriversBlackList(): List<DriverItem> {
        try {
            // A service is requested from the factory on every call instead of being held in a
            // field, so each method repeats this line with the same Authorized type.
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.fetchBlackList().data
        } catch (error: HttpException) {
            // The converted exception is thrown from the catch, so an HTTP error never yields a
            // return value.
            throw toRequestException(error)
        }
    }

    override suspend fun addDriverToBlackList(driverPhone: String, driverName: String): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.addToBlackList(driverPhone, driverName).data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    /**
     * orderId is nullable and is forwarded unchecked, so a null reaches addToBlackListByOrderId.
     */
    override suspend fun addDriverToBlackListByOrderId(orderId: Int?, driverPhone: String): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.addToBlackListByOrderId(orderId, driverPhone).data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    override suspend fun addDriverToFavoriteList(driverPhone: String): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            // The favorite endpoint's second argument is always an empty string here, whereas
            // addDriverToBlackList fills that position with the driver name.
            return api.addToFavoriteList(driverPhone, "").data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    override suspend fun addDriverToFavoriteListByOrderId(orderId: Int?): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            // Only the order id identifies the driver, and the second argument is again an empty
            // string.
            return api.addToFavoriteListByOrderId(orderId, "").data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    /**
     * The Boolean data is returned as is, so a false result is not turned into an exception.
     */
    override suspend fun clearBlackList(): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.clearBlackList().data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    override suspend fun clearFavoriteList(): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.clearFavoriteList().data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    override suspend fun fetchDriversFavoriteList(): List<DriverItem> {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.fetchFavoriteList().data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    /**
     * driverId is nullable and is forwarded unchecked to the endpoint.
     */
    override suspend fun removeDriverFromBlackList(driverId: Int?): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.removeFromBlackList(driverId).data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    override suspend fun removeDriverFromBlackListByOrderId(orderId: Int?): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.removeFromBlackListByOrderId(orderId).data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    override suspend fun removeDriverFromFavoriteList(driverId: Int?): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.removeFromFavoriteList(driverId).data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }

    /**
     * Like removeDriverFromBlackListByOrderId, but for the favorite list, and a possibly null
     * orderId is passed on unchanged.
     */
    override suspend fun removeDriverFromFavoriteListByOrderId(orderId: Int?): Boolean {
        try {
            val api = ApiClientFactory.create(DriverManagementService::class.java, Authorized)
            return api.removeFromFavoriteListByOrderId(orderId).data
        } catch (error: HttpException) {
            throw toRequestException(error)
        }
    }
}
