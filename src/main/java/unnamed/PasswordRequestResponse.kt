package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a password request: type "not_allowed_for_firm", "call_exceed" or
 * "send_sms_exceed" refuses it (with a message), any other type means the password is on its way.
 */
data class PasswordRequestResponse(
    @SerializedName("type") val type: String,
    @SerializedName("message") val message: String
)
