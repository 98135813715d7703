package unnamed;

/**
 * The route card's own name for the created-orders part of its views (CreatedOrdersListener).
 */
public interface BaseAddressView extends CreatedOrdersListener {
}
