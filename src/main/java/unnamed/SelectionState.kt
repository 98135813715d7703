package unnamed

/**
 * What the service chooser screen shows for a step: its title, the previous step's name on the
 * back button (empty on the first step), the filter hint, whether the nearest firms entry shows,
 * and the list. The data collector builds it as ServiceChooseItem.
 */
class SelectionState(
    @JvmField val selection: ServiceChooseInteractor.Choice,
    @JvmField val title: String,
    @JvmField val previousStepText: String,
    @JvmField val searchHint: String,
    @JvmField val showNearestFirms: Boolean,
    @JvmField val services: List<FirmApiModel>
)

typealias ServiceChooseItem = SelectionState
