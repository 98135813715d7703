package unnamed

/**
 * The main screen's load as MainViewModel publishes it (state): sessionClosed is true once a load
 * of the settings, tariffs, profile and the rest has finished (the first such state starts the
 * map's and the order's view models, and later states are dropped), error is why a load failed,
 * carClasses the tariffs it loaded. InitCoroutine builds it as SocketStateData.
 */
class MainScreenState(
    @JvmField val sessionClosed: Boolean,
    @JvmField val error: IError?,
    @JvmField val carClasses: List<CarClass>
)

typealias SocketStateData = MainScreenState
