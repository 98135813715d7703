package unnamed

import com.google.gson.annotations.SerializedName

/** The current server of a firm (CheckForIpChangeAction saves it). */
data class ServiceChooseResponse(
    @SerializedName("ip") val ip: String,
    @SerializedName("port") val port: String,
    @SerializedName("ws_port") val ws_port: String
)
