/*
 * Each profile call creates an authorized UserProfileApi, calls one endpoint and returns the
 * response's data. An HttpException is rethrown as the result of toRequestException, and other
 * exceptions pass through unchanged.
 */
package unnamed

import retrofit2.HttpException

internal class UserProfileClientImpl : UserProfileClient {

    override suspend fun fetchUserProfileInfo(): UserProfile = try {
        val api = ApiClientFactory.create(UserProfileApi::class.java, ApiClientFactory.AuthType.Authorized)
        val response = api.fetchUserProfileInfo()
        response.data
    } catch (e: HttpException) {
        throw e.toRequestException()
    }

    /**
     * The name is sent as given, and the returned Boolean is the data field of the response.
     */
    override suspend fun updateUserName(username: String): Boolean = try {
        val api = ApiClientFactory.create(UserProfileApi::class.java, ApiClientFactory.AuthType.Authorized)
        val response = api.updateUserName(username)
        response.data
    } catch (e: HttpException) {
        throw e.toRequestException()
    }

    /**
     * The email is sent as given, and the returned Boolean is the data field of the response.
     */
    override suspend fun updateUserEmail(userEmail: String): Boolean = try {
        val api = ApiClientFactory.create(UserProfileApi::class.java, ApiClientFactory.AuthType.Authorized)
        val response = api.updateUserEmail(userEmail)
        response.data
    } catch (e: HttpException) {
        throw e.toRequestException()
    }
}
