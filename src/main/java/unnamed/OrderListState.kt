package unnamed

/**
 * Where the main screen stands with the created orders (CreatedOrdersBaseInteractorImpl's screen
 * state). AuthorizedStateObserver branches on the ordinal: keep this order.
 */
enum class OrderListState {
    /** The first load found no orders. */
    NO_CREATED_ORDERS_INITIAL,

    /** The last order ended or was cancelled. */
    NO_CREATED_ORDERS,

    /** The created orders are shown. */
    IN_CREATED_ORDERS,

    /** There are orders, but the user went back to the map to order another car. */
    CREATED_ORDERS_HIDDEN
}
