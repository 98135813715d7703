package unnamed

import java.security.MessageDigest

/**
 * The hashes the login sends: the hex of a SHA-512 digest (the password's, and the password
 * request's signature built from the phone and firm).
 */
object HashUtils {
    @JvmStatic
    fun hash(text: String): String =
        toHexString(MessageDigest.getInstance("SHA-512").digest(text.toByteArray(Charsets.UTF_8)))

    /** Two lower-case hex digits a byte. */
    @JvmStatic
    fun toHexString(bytes: ByteArray): String {
        val hex = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            hex.append(String.format("%02x", b))
        }
        return hex.toString()
    }
}
