package unnamed

/** The order page's one-shot events (OrderViewItemViewModel.events, CancelOrderObserver). */
sealed class OrderViewEvent {
    /** Open the bonuses sheet for the created order. */
    object ShowBonuses : OrderViewEvent()

    /** Ask whether to cancel the order. */
    object ConfirmCancel : OrderViewEvent()
}
