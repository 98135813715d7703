package unnamed

import com.google.gson.annotations.SerializedName

/** A route the server drew through the asked points: pairs of latitude and longitude. */
class RouteResponse(
    @SerializedName("points") val points: List<List<Float>>?
) {
    fun points(): List<List<Float>> = points.orEmpty()
}
