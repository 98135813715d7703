/*
 * Authorizes the user with the backend in two ways: with a password hash, or by logging in through
 * another firm. On success it stores the returned token in ApiConfig and Persistence.
 * isAuthorizing starts as false, is set to true while a request runs and is reset to false on both
 * success and failure. authEvents emits only after a successful firm switch. Both password paths
 * share authorizeWithPassInternal, which reads the phone, firm and service ids from Persistence.
 * Failures are returned inside AuthResult rather than thrown.
 */
package unnamed

import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telsanix.client.api.main.exceptions.RequestException
import unnamed.ResourcesManager.Companion.createBehaviorSubject
import unnamed.ResourcesManager.Companion.createPublishSubject
import unnamed.ResourcesManager.Companion.publish

class AuthorizationInteractorImpl : AuthorizationApi {
    private val isAuthorizing = createBehaviorSubject<Boolean>(false)
    private val authEvents = createPublishSubject<AuthorizationApi.AuthorizationStatus>()

    override fun observeAuthState(): OrderStream<Boolean> = isAuthorizing

    override fun observeAuthorized(): OrderStream<AuthorizationApi.AuthorizationStatus> = authEvents

    override suspend fun requestAuthorization(): AuthResult<Boolean, AuthError> {
        // Re-sends the hash saved by the last successful password login, so the user does not have
        // to type the password again.
        val passwordHash = Persistence.instance.getString("dbgiw").orEmpty()
        return authorizeWithPassInternal(passwordHash)
    }

    override suspend fun checkAuthorization(pass: String): AuthResult<Boolean, AuthError> {
        val passwordHash = try {
            // The password is sent only as the hex-encoded SHA-512 digest of its bytes, and that
            // digest is what gets stored once the login succeeds.
            val digest = MessageDigest.getInstance("SHA-512")
            AuthConfig.toHexString(digest.digest(pass.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return authorizeWithPassInternal(passwordHash)
    }

    override suspend fun checkUser(user: FirmApiModel): AuthResult<Boolean, AuthError> {
        isAuthorizing.publish(true)
        return try {
            val token = AuthorizationClientImpl().loginViaOtherFirm(
                user.firmId,
                user.serviceId,
                AuthConfig.salt,
            )

            // The token is set in ApiConfig and persisted before applyFirm runs, so the firm's
            // listeners already see the new credentials.
            ApiConfig.token = token
            Persistence.instance.saveValue("token", token, false)
            // The firm's listeners set LiveData values: the main thread's work.
            withContext(Dispatchers.Main) { Persistence.instance.applyFirm(user) }
            isAuthorizing.publish(false)
            // The event is emitted after isAuthorizing returns to false, so subscribers never
            // receive AuthorizedInOtherFirm while a request still looks in progress.
            authEvents.publish(AuthorizationApi.AuthorizationStatus.AuthorizedInOtherFirm)

            AuthResult(true, error = null)
        } catch (e: Exception) {
            isAuthorizing.publish(false)
            AuthResult(false, e.mapError())
        }
    }

    private suspend fun authorizeWithPassInternal(hash: String): AuthResult<Boolean, AuthError> {
        isAuthorizing.publish(true)
        return try {
            val token = AuthorizationClientImpl().authorizeWithPass(
                Persistence.instance.formattedPhone,
                hash,
                Persistence.instance.firmId,
                Persistence.instance.serviceIdPref,
                AuthConfig.salt,
            )

            ApiConfig.token = token
            Persistence.instance.saveValue("token", token, false)
            // The hash is saved only after the server accepts it, so a wrong password never
            // overwrites the one requestAuthorization reuses.
            Persistence.instance.saveValue("dbgiw", hash, false)
            isAuthorizing.publish(false)
            AuthResult(true, error = null)
        } catch (e: Exception) {
            isAuthorizing.publish(false)
            AuthResult(false, e.mapError())
        }
    }

    /**
     * A RequestException with code 400 means the credentials were rejected and becomes AUTH_FAIL.
     * Every other exception, including other HTTP codes, is classified by ErrorKind.fromException.
     */
    private fun Exception.mapError(): AuthError = when {
        this is RequestException && code == 400 -> AuthorizationApi.AuthorizationError.AUTH_FAIL
        else -> ErrorKind.fromException(this)
    }
}
