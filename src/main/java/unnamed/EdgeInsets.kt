package unnamed

/**
 * Map padding and the margins of a bounds fit: top, left, bottom, right (in dp where the command
 * says so). The map controller reads the sides as start and end.
 */
data class EdgeInsets(
    @JvmField val top: Int,
    @JvmField val left: Int,
    @JvmField val bottom: Int,
    @JvmField val right: Int
) {
    @JvmField
    val start: Int = left

    @JvmField
    val end: Int = right
}
