package unnamed

import retrofit2.HttpException

/**
 * Every call uses the NotAuthorized client type. HTTP errors become request exceptions, and
 * anything else passes through untouched.
 */
class ServiceChooseClientImpl : ServiceChooseClient {

    override suspend fun fetchTelsaNixFirms(region: String): List<FirmApiModel> {
        return try {
            ApiClientFactory.client
                .create(ServiceChooseApi::class.java, ApiClientFactory.Type.NotAuthorized)
                .getTelsaNixInRegion(region)
                .data
        } catch (httpException: HttpException) {
            throw httpException.toRequestException()
        }

    }

    /**
     * Same lookup as fetchTelsaNixFirms, additionally narrowed by the given latitude and longitude.
     */
    override suspend fun fetchNearestTelsaNixFirms(
        region: String,
        latitude: Double,
        longitude: Double
    ): List<FirmApiModel> {
        return try {
            ApiClientFactory.client
                .create(ServiceChooseApi::class.java, ApiClientFactory.Type.NotAuthorized)
                .getNearestTelsaNixInRegion(region, latitude, longitude)
                .data
        } catch (httpException: HttpException) {
            throw httpException.toRequestException()
        }

    }

    suspend fun fetchFirmByIds(companyId: Int, tariffId: Int): FirmApiModel {
        return try {
            // Only the first entry of the returned data is used; any further entries are ignored.
            ApiClientFactory.client
                .create(ServiceChooseApi::class.java, ApiClientFactory.Type.NotAuthorized)
                .getCompanyMetadata(companyId, tariffId)
                .data
                .safeGet(0)
        } catch (httpException: HttpException) {
            throw httpException.toRequestException()
        }
    }
}
