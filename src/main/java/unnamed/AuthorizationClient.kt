package unnamed

/** Login calls to the server (AuthorizationClientImpl); each returns the new token. */
interface AuthorizationClient {
    suspend fun authorizeWithPass(login: String, password: String, firmId: Int, tenantId: Int, code: String): String

    suspend fun loginViaOtherFirm(firmId: Int, tenantId: Int, code: String): String
}
