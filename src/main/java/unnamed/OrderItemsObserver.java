package unnamed;

import androidx.lifecycle.Observer;

/**
 * The created orders as a list: the page at [position] shows the order at its place, and knows how
 * many orders there are (whether one more may be created).
 */
public final class OrderItemsObserver implements Observer<OrdersListState> {
    public final OrderViewItemViewModel viewModel;
    public final int position;

    public OrderItemsObserver(OrderViewItemViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onChanged(OrdersListState state) {
        if (state != null && position < state.getOrders().size()) {
            viewModel.showOrder(state.getOrders().get(position), state.getOrders().size());
        }
    }
}
