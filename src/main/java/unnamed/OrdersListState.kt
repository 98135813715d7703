package unnamed

/** The created orders shown in the pager, and which of them is selected. */
data class OrdersListState(val orders: List<Order>, val selectedIndex: Int)
