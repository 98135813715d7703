package unnamed

/** The map's state on the main screen: whether it is refreshing (LocationDependViewModel). */
data class LocationState(val mapRefreshing: Boolean)
