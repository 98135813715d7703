/*
 * Asks the server to send a password by phone call or by SMS through an unauthorized PasswordApi
 * client, turning HTTP error responses into the error that toRequestException builds.
 */
package unnamed

import retrofit2.HttpException

class PasswordRequestClientImpl : PasswordRequestClient {

    override suspend fun requestCallPass(
        uid: String,
        cid: String,
        wid: String
    ): PasswordRequestResponse {
        return try {
            // A new API client is created on every request, and the last argument is always true.
            ApiClientFactory.create(
                PasswordApi::class.java,
                ApiClientFactory.AuthType.NotAuthorized
            ).requestCallPassword(uid, cid, wid, true).result()
        } catch (e: HttpException) {
            // Only HttpException is converted; any other failure, such as a network error,
            // propagates unchanged.
            throw toRequestException(e)
        }
    }

    override suspend fun requestSmsPass(
        uid: String,
        cid: String,
        wid: String
    ): PasswordRequestResponse {
        return try {
            ApiClientFactory.create(
                PasswordApi::class.java,
                ApiClientFactory.AuthType.NotAuthorized
            ).requestSmsPassword(uid, cid, wid, true).result()
        } catch (e: HttpException) {
            throw toRequestException(e)
        }
    }

}
