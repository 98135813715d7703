/*
 * Sends the device coordinates for each order while sharing is on. On the first call after sharing
 * turns off it stops sharing for each order, using provideLocToDriverCached to remember the
 * previous state.
 */
package unnamed

internal suspend fun CreatedOrdersBaseInteractorImpl.sendLocationToDriver(
    orderIds: List<Int>,
    coords: Coordinates
) {
    val provideLocToDriver = ResourcesManager.isTrue(this.provideLocToDriver.value)

    if (provideLocToDriver) {
        orderIds.forEach { orderId ->
            sendMyLocationClient.sendLocation(
                orderId,
                coords.getX(),
                coords.getY()
            )
        }
        // Storing true here lets a later call that sees sharing off know it must stop.
        provideLocToDriverCached = provideLocToDriver
        return
    }

    // Sharing was on before and is now off: stop it for every order.
    if (provideLocToDriverCached) {
        orderIds.forEach { orderId ->
            sendMyLocationClient.stopSharingLocation(orderId)
        }
    }

    // After storing false, later calls with sharing off do not send stop requests again.
    provideLocToDriverCached = provideLocToDriver
}
