package unnamed

/** How the firm counts the distance left to the destination. */
object DistanceSettings {
    enum class DistanceUnit {
        Km,
        Mile
    }
}
