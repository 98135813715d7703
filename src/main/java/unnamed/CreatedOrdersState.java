package unnamed;

/**
 * Whether the main screen shows the client's created orders or the form of a new one.
 */
public enum CreatedOrdersState {
    NO_CREATED_ORDERS,
    IN_CREATED_ORDERS
}
