/*
 * Reads and sets the call preference through a PreferencesApi that is created with authorized
 * access on each call. Both methods return the Boolean body of the response. HttpException is
 * rethrown through toRequestException.
 */
package unnamed

import retrofit2.HttpException
import unnamed.toRequestException

class PreferencesClientImpl :
    PreferencesClient {

    override suspend fun getCallPreference(): Boolean {
        return try {
            val preferencesApi =
                ApiClientFactory.create(PreferencesApi::class.java, ApiClientFactory.AuthType.Authorized)
            val callPreference = preferencesApi.getCallPreference().body
            callPreference
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }
    override suspend fun setCallPreference(isPreferred: Boolean): Boolean {
        return try {
            val preferencesApi =
                ApiClientFactory.create(PreferencesApi::class.java, ApiClientFactory.AuthType.Authorized)
            // The Boolean returned is the body of the response, not isPreferred passed back
            // unchanged.
            val response = preferencesApi.setCallPreference(isPreferred).body
            response
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }
}
