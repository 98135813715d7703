/*
 * Sends authorization requests through Retrofit services built per call, and rethrows each
 * HttpException as the exception from ResourcesManager.toRequestException; other exceptions pass
 * through unchanged. authorizeWithPass uses a NotAuthorized client and sends the login and
 * password as a Basic credential built by passwordOrCodeAuth. loginViaOtherFirm uses an Authorized
 * client and sends only the firm, tenant and code.
 */
package unnamed

import android.util.Base64
import java.nio.charset.Charset
import retrofit2.HttpException

class AuthorizationClientImpl : AuthorizationClient {

    // Base64.DEFAULT inserts line breaks, which are stripped from the header.
    val lineBreaks = Regex("(\r|\n|\r\n)")

    override suspend fun authorizeWithPass(
        login: String,
        password: String,
        firmId: Int,
        tenantId: Int,
        code: String
    ): String {
        return try {
            val api = ApiClientFactory.create(
                AuthorizationRetrofitService::class.java,
                ApiClientFactory.AuthType.NotAuthorized
            )

            // Firm and tenant ids are sent as strings here, while loginViaOtherFirm passes them as
            // Int.
            api.authorizeWithPass(
                login.passwordOrCodeAuth(password),
                firmId.toString(),
                tenantId.toString(),
                code
            ).body()

        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }

    override suspend fun loginViaOtherFirm(
        firmId: Int,
        tenantId: Int,
        code: String
    ): String {
        return try {
            val api = ApiClientFactory.create(
                AuthorizationRetrofitService::class.java,
                ApiClientFactory.AuthType.Authorized
            )

            api.loginViaOtherFirm(firmId, tenantId, code).body()

        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }

    fun String.passwordOrCodeAuth(
        secondary: String
    ): String {
        // Login "a" and secondary "b" give "a:b", which encodes to "YTpi", so the result is "Basic
        // YTpi".
        val text = "$this:$secondary"
        val encoded = Base64.encodeToString(text.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        return "Basic " + lineBreaks.replace(encoded, "")
    }
}
