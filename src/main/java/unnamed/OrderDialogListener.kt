package unnamed

/**
 * "Yes" to creating one more order while orders are already running (AuthorizedEventObserver): the
 * order's action runs, and a route of two points or more opens the sheet, as it does at once when
 * no order runs.
 */
class OrderDialogListener(
    private val observer: AuthorizedEventObserver<*>,
    private val payload: Pair<() -> Unit, List<Point>>,
) : (YandexAlertDialogFragment.AlertData) -> Unit {
    override fun invoke(data: YandexAlertDialogFragment.AlertData) {
        payload.first.invoke()
        if (payload.second.size >= 2) {
            observer.activity.setSheetState(3)
        }
    }
}
