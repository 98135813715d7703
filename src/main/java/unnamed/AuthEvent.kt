package unnamed

/**
 * A message of the main screen's view models to the activity (AuthorizedEventObserver): its kind
 * (a code such as the address search's or the drivers' error) and what it carries (the text to
 * show, or the points and action of a route).
 */
data class AuthEvent(val kind: Int, val payload: Any?)
