package unnamed;

/**
 * The state of an order: the car is searched, on the way, at the spot, the ride runs, it ended or
 * was cancelled, or it is a pre-order.
 */
public enum OrderStatus {
    SEARCH_CAR,
    ON_THE_WAY,
    ON_THE_SPOT,
    RUNNING,
    END,
    CANCEL,
    PRE_ORDER
}
