package unnamed

/** Both of the user's driver lists as last loaded (favourite, black). */
data class DriverLists(
    @JvmField val favoriteList: List<Driver>,
    @JvmField val blackList: List<Driver>
)
