/*
 * Lists four states for created orders, used by name only.
 */
package unnamed;

public enum OrderStatus2 {
    NO_CREATED_ORDERS,
    NO_CREATED_ORDERS_INITIAL,
    IN_CREATED_ORDERS,
    CREATED_ORDERS_HIDDEN
}
