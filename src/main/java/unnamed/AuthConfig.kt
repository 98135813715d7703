package unnamed

/**
 * The app's keys in the login calls: the key the firm lists are asked with (ApiConfig.AUTH), sent
 * again as the login's code, and the hashes (HashUtils, which the code also reaches as
 * AuthConfig.instance).
 */
object AuthConfig {
    @JvmStatic
    val instance: HashUtils
        get() = HashUtils

    /** The firm lists' key (ServiceChooseApi's region). */
    @JvmStatic
    val apiKey: String
        get() = ApiConfig.AUTH

    /** The code the login calls send beside the credentials: the app's key. */
    @JvmStatic
    val salt: String
        get() = ApiConfig.AUTH

    @JvmStatic
    fun toHexString(bytes: ByteArray): String = HashUtils.toHexString(bytes)

    /** What the token check sends: the hash of the saved token. */
    @JvmStatic
    fun getAuthTokenHash(): String = HashUtils.hash(ApiConfig.token)
}
