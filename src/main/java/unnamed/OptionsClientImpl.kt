/*
 * Loads the list of options from the authorized API and returns its data, turning HTTP failures
 * into the exception built by toRequestException.
 */
package unnamed

import retrofit2.HttpException

class OptionsClientImpl() : OptionsClient {
    override suspend fun loadOptions(): List<LoadedOption> {
        return try {
            ApiClientFactory.create(OptionsApi::class.java, ApiClientFactory.AuthType.Authorized)
                .loadOptions().data
        } catch (e: HttpException) {
            throw toRequestException(e)
        }
    }
}
