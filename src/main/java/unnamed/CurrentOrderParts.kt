@file:JvmName("CurrentOrderParts")

package unnamed

/** A route point of the order (an address point), as the order's view model names it. */
typealias Point = AddressPoint

/** A country's phone mask (for an order for someone else), as the order's view model names it. */
typealias Tariff = Country

/** The order's route points and the indexes of the points just changed (1 among them: no new price). */
data class PointsState(val list: List<Point>, val comment: List<Int>) {
    // The points as the points editor (PointsEditFragment) reads them
    @JvmField
    val points: List<Point> = list
}

/** A route waiting to be put on the order. */
class PendingRoute(val points: List<Point>)

/** The point's address as it is shown. */
val AddressPoint.address: String get() = displayName

/** The point's comment for the driver: its entrance text (the entrance dialog sets it). */
val AddressPoint.comment: String? get() = entrance

/** A copy with another comment (entrance). */
fun AddressPoint.copy(comment: String): AddressPoint =
    AddressPoint(city, street, house, x, y, orgId, allId, type, orgName, allName, comment)

/** The calculated route's coordinates, its ends put on the order's first and last points. */
fun List<AddressPoint>.toCoordinates(points: List<AddressPoint>): List<Coords> =
    ResourcesManager.fixRouteEnds(mapNotNull { point ->
        val x = point.x
        val y = point.y
        if (x != null && y != null) Coords(x, y) else null
    }, points)

/** A string with its format arguments. */
fun ResourcesManager.getFormattedString(resId: Int, vararg args: Any?): String = format(resId, *args)

/** The tip (additional price) chosen. */
val AddPriceChanged.price: Double get() = addPrice

/** Whether the price is to be calculated again. */
val AddPriceChanged.recalculate: Boolean get() = calcPrice

/** Whether the option must be filled before ordering. */
val CarClass.Option.required: Boolean get() = isRequired

/** The order button's text while the option is not filled. */
val CarClass.Option.buttonText: String? get() = orderButtonText

/** Clears the routes drawn on the map. */
fun ItemsCallback.clearRoutes() = clear()

/** The holder itself, as the order's view model reaches it. */
val UiHandlerHolder.instance: UiHandlerHolder get() = this

/** Runs [action] on the main thread after what is queued there. */
fun UiHandlerHolder.post(action: () -> Any?) {
    handler.post { action() }
}
