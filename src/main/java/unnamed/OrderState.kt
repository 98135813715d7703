package unnamed

/**
 * The state of an order as its page shows it. OrderViewPagerFragment branches on the ordinal
 * (title, sheet heights): keep this order.
 */
enum class OrderState {
    /** Looking for a car. */
    SEARCH_CAR,

    /** A driver is on the way. */
    ON_THE_WAY,

    /** The driver is waiting at the pick-up point. */
    ON_THE_SPOT,

    /** A pre-order, with or without a driver yet. */
    PRE_ORDER,

    /** The ride is under way. */
    RUNNING
}
