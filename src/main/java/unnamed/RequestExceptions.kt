@file:JvmName("RequestExceptions")

package unnamed

import com.google.gson.JsonParser
import retrofit2.HttpException
import telsanix.client.api.main.exceptions.RequestException

/**
 * An HTTP failure as the app's RequestException: the HTTP code, and the subcode and message of the
 * error body (an ApiResponse: {"status": -7, "message": "..."}). A body that is not such JSON
 * gives subcode 0 and the HTTP status text.
 */
fun HttpException.toRequestException(): RequestException {
    var subcode = 0
    var text: String? = message()
    try {
        val body = response()?.errorBody()?.string()
        if (!body.isNullOrEmpty()) {
            val json = JsonParser.parseString(body).asJsonObject
            if (json.has("status") && !json.get("status").isJsonNull) {
                subcode = json.get("status").asInt
            }
            if (json.has("message") && !json.get("message").isJsonNull) {
                text = json.get("message").asString
            }
        }
    } catch (e: Exception) {
        // Not JSON: the HTTP status text stays.
    }
    return RequestException(code(), subcode, text)
}

/** The same, called as `toRequestException(e)`. */
@JvmName("toRequestExceptionOf")
fun toRequestException(e: HttpException): RequestException = e.toRequestException()
