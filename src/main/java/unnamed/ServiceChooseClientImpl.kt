/*
 * Fetches firm and server data from ServiceChooseApi, building a new client without authorization
 * for each call. Each method returns the response's data, except the two lookups by id, which take
 * only element 0 through safeGet and pass on its nullable result. An HttpException is rethrown as
 * the exception from toRequestException, and any other failure propagates unchanged.
 */
package unnamed

import retrofit2.HttpException
import unnamed.ResourcesManager.Companion.safeGet

class ServiceChooseClientImpl : ServiceChooseClient {

    override suspend fun fetchFirms(region: String): List<FirmApiModel> {
        return try {
            ApiClientFactory
                .create(ServiceChooseApi::class.java, ApiClientFactory.AuthType.NotAuthorized)
                .getTelsaNixInRegion(region)
                .data
        } catch (httpException: HttpException) {
            throw httpException.toRequestException()
        }

    }

    /**
     * Same lookup as fetchTelsaNixFirms, additionally narrowed by the given latitude and longitude.
     */
    override suspend fun fetchNearestFirms(
        region: String,
        latitude: Double,
        longitude: Double
    ): List<FirmApiModel> {
        return try {
            ApiClientFactory
                .create(ServiceChooseApi::class.java, ApiClientFactory.AuthType.NotAuthorized)
                .getNearestTelsaNixInRegion(region, latitude, longitude)
                .data
        } catch (httpException: HttpException) {
            throw httpException.toRequestException()
        }

    }

    /**
     * Looks up one firm's metadata by company id and tariff id. The result is nullable because
     * only the first entry of the data is returned.
     */
    suspend fun getFirmByIds(companyId: Int, tariffId: Int): FirmApiModel? {
        return try {
            ApiClientFactory
                .create(ServiceChooseApi::class.java, ApiClientFactory.AuthType.NotAuthorized)
                .getCompanyMetadata(companyId, tariffId)
                .data
                .safeGet(0)
        } catch (httpException: HttpException) {
            throw httpException.toRequestException()
        }
    }

    /**
     * The firm's current server (ip, port and socket port), or null when the server does not know
     * the firm any more. CheckForIpChangeAction saves it.
     */
    suspend fun fetchServiceChooseResponse(firmId: Int, currentServiceId: Int): ServiceChooseResponse? {
        return try {
            ApiClientFactory
                .create(ServiceChooseApi::class.java, ApiClientFactory.AuthType.NotAuthorized)
                .getServiceChooseResponse(firmId, currentServiceId)
                .data
                .safeGet(0)
        } catch (httpException: HttpException) {
            throw httpException.toRequestException()
        }
    }
}
