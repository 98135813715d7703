package unnamed

/** The map's view model (LocationDependViewModel) under the name its message senders use. */
typealias LocationViewModel = LocationDependViewModel

/** The order's view model (CurrentOrderViewModel) under the name the map's view model uses. */
typealias AuthorizedViewModel = CurrentOrderViewModel
