package unnamed

/** The user's gestures on the map: a drag starts, and the camera settles again. */
enum class MapState {
    MoveStart,
    MoveEnd
}
