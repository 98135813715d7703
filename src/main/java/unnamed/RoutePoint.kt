package unnamed

/**
 * A route point is an [AddressPoint] (the same fields: city, street, house, x, y, ids, type,
 * names, entrance); the Kotlin callers name it RoutePoint and build it with named arguments, so
 * the builders below take their parameter names. `longitude` is x and `latitude` is y, in that
 * pairing wherever the callers use them.
 */
typealias RoutePoint = AddressPoint

typealias AddressType = AddressPoint.AddressType

/** The point on the map that a search or the route works with. */
typealias Coordinates = Coords

fun RoutePoint(
    city: String,
    street: String,
    house: String?,
    longitude: Double?,
    latitude: Double?,
    entrance: String? = null,
    orgId: Int? = null,
    allId: Int? = null,
    type: AddressType = AddressType.Address,
    organizationName: String? = null,
    addressId: String? = null
): AddressPoint =
    AddressPoint(city, street, house, longitude, latitude, orgId, allId, type, organizationName, addressId, entrance)

fun AddressPoint(
    city: String,
    street: String,
    house: String?,
    longitude: Double?,
    latitude: Double?,
    entrance: String? = null,
    orgId: Int? = null,
    allId: Int? = null,
    type: AddressType = AddressType.Address,
    organizationName: String? = null,
    addressId: String? = null
): AddressPoint =
    RoutePoint(city, street, house, longitude, latitude, entrance, orgId, allId, type, organizationName, addressId)

fun AddressPoint.copy(
    city: String = this.city,
    street: String = this.street,
    house: String? = this.house,
    x: Double? = this.x,
    y: Double? = this.y,
    orgId: Int? = this.orgId,
    allId: Int? = this.allId,
    type: AddressType = this.type,
    orgName: String? = this.orgName,
    allName: String? = this.allName,
    entrance: String? = this.entrance
): AddressPoint = AddressPoint(city, street, house, x, y, orgId, allId, type, orgName, allName, entrance)

val AddressPoint.longitude: Double?
    get() = x

val AddressPoint.latitude: Double?
    get() = y

/** Route coordinates come as floats. */
fun Coordinates(x: Float, y: Float): Coords = Coords(x.toDouble(), y.toDouble())
