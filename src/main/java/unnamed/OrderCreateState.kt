package unnamed

/**
 * Where creating the order stands (CurrentOrderViewModel.orderCreateStateLive): sent and accepted,
 * still sending, a code (0: none) and the text of a failure ("" when there is none).
 */
data class OrderCreateState(
    val isSuccess: Boolean,
    val isLoading: Boolean,
    val code: Int = 0,
    val description: String
)
