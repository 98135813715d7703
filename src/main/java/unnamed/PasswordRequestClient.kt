package unnamed

/** Asks the server to send the one-time password by call or SMS (PasswordRequestClientImpl). */
interface PasswordRequestClient {
    suspend fun requestCallPass(uid: String, cid: String, wid: String): PasswordRequestResponse

    suspend fun requestSmsPass(uid: String, cid: String, wid: String): PasswordRequestResponse

    companion object {
        /** Callers write PasswordRequestClient(). */
        operator fun invoke(): PasswordRequestClient = PasswordRequestClientImpl()
    }
}
