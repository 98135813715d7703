package unnamed

/** After an order is created: the order form goes back to an empty order (ResetStateAction). */
typealias OrderCreatedAction = ResetStateAction

/**
 * The action that puts [points] on the order as its route (a repeated ride's points), run at once
 * or after the user confirms a new order beside the created one.
 */
fun PointsAdapter(viewModel: CurrentOrderViewModel, points: List<Point>): () -> Unit =
    { viewModel.updatePoints(points.toList(), listOf()) }
