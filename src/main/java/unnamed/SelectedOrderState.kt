package unnamed

/**
 * The selected order and its place in the list; afterSync is true when it comes from the server
 * or a selection, not from a local change such as a new price.
 */
data class SelectedOrderState(val order: Order, val index: Int, val afterSync: Boolean)
