/*
 * Fetches the car classes offered to customers on address updates through an authorized API
 * client; a null payload becomes an empty list and HTTP failures are rethrown as request
 * exceptions.
 */
package unnamed

import retrofit2.HttpException
import unnamed.ApiClientFactory.AuthType

class CarClassesClientImpl : CarClassesClient {
    override suspend fun getCarClasses(): List<CarClass> =
        try {
            ApiClientFactory
                .create(CarClassesApi::class.java, AuthType.Authorized)
                .getCarClasses(forCustomer = true, onAddressUpdate = true).data ?: emptyList()
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
}
