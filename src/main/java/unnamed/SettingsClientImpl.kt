/*
 * Loads settings for a price and tariff type through an unauthorized Retrofit service and converts
 * HttpException through toRequestException.
 */
package unnamed

import retrofit2.HttpException
import unnamed.ApiClientFactory.AuthType as AuthorizationType

class SettingsClientImpl : SettingsClient {
    override suspend fun loadSettings(price: Int, tariffType: Int): SettingsApiModel {
        try {
            val client = ApiClientFactory.create(
                SettingsRetrofitService::class.java, AuthorizationType.NotAuthorized
            )
            // Both integers are sent as decimal strings; for example, price 15000 is sent as
            // "15000".
            val result = client.loadSettings(price.toString(), tariffType.toString()).body()
            return result
        } catch (e: HttpException) {
            throw toRequestException(e)
        }
    }
}
