package unnamed

/** The tariff position the user had picked last (the tariff pager's item in the order settings). */
class DefaultPositionProvider(private val settings: OrderSettings) : () -> Int {
    override fun invoke(): Int = settings.currentPagerItem
}
