package unnamed

/**
 * A map the screens drive by MapAction commands (RouteMapController): the main screen feeds it the
 * current order through MainViewMapDelegate's updateOrder and resets it.
 */
abstract class BaseMapDelegate : MainViewMapDelegate() {
    /** postEvent under the name the custom address screen calls. */
    fun post(mapAction: MapAction) = postEvent(mapAction)
}
