package unnamed;

import java.util.List;

/**
 * A view of the route card that follows the created orders: whether they are shown, the selected
 * order's status, order creation, the route points and the nearest addresses.
 */
public interface CreatedOrdersListener {
    void setCreatedOrdersState(OrderListState state);

    void setSelectedOrderStatus(OrderStatus status);

    void setOrderCreationProgress(boolean isCreating);

    void setPoints(List<AddressPoint> points);

    void setNearestPoints(List<AddressPoint> points);
}
