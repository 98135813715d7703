package unnamed

import retrofit2.HttpException

class CarClassesClientImpl : CarClassesClient {
    override suspend fun getCarClasses(): List<CarClass> =
        try {
            // A null data payload becomes an empty list, and HTTP failures are rethrown as request
            // exceptions.
            ApiClientFactory.instance.provider
                .create(CarClassesApi::class.java, AuthType.Authorized)
                .getCarClasses(forCustomer = true, onAddressUpdate = true).data ?: emptyList()
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
}
