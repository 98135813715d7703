package unnamed

/** A point of a route asked from the server by points. */
data class LatLngPoint(val latitude: Double?, val longitude: Double?)
