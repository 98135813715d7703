package unnamed

import io.reactivex.Observable

/**
 * The socket's order side (SocketViewModel): each of the client's orders as the server pushes it
 * when its state changes (SocketConnection.EVENT_ORDER, read as an Order).
 */
interface ConnectionSource {
    fun observeOrders(): Observable<Order>
}
