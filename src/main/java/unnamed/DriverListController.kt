package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import unnamed.StatusSource.ActionResult

/**
 * The driver management screen's view model: one page shows the favourite list (position 0) or
 * the black list (position 1) of the driver lists interactor, and its buttons add a driver (by
 * phone or board number) to the shown list or clear it.
 */
class DriverListController(private val interactor: StatusSource) : ViewModel() {

    /** Which add-to-list sheet to open: the black list one also asks for a reason. */
    sealed class DialogMode {
        object BlacklistMode : DialogMode()
        object FavoriteMode : DialogMode()
    }

    sealed class DialogAction {
        /** The page shows the list at position (0 favourites, 1 black list). */
        class SelectList(@JvmField val position: Int) : DialogAction()
        object AddToList : DialogAction()
        object ClearList : DialogAction()
        class FavoriteAction(@JvmField val phone: String) : DialogAction()
        class BlacklistAction(@JvmField val phone: String, @JvmField val reason: String) : DialogAction()
    }

    /** Both lists, each with its page position. */
    @JvmField
    val lists: LiveData<Array<DriverList>> = Transformations.map(interactor.observeDriverState()) {
        arrayOf(DriverList(0, it.favoriteList), DriverList(1, it.blackList))
    }
    @JvmField val errors: LiveData<IError> = interactor.observeFirstStatus()
    @JvmField val loading: LiveData<Boolean> = interactor.observeEnabled()
    @JvmField val updates: LiveData<DriverListUpdate> = interactor.observeListState()
    @JvmField val screens = SingleEvent<DialogMode>()

    private var position = 0

    /** The list the page shows: Accepted is the favourite list, Rejected the black list. */
    private val shownList: ActionResult
        get() = if (position == 0) ActionResult.Accepted.INSTANCE else ActionResult.Rejected.INSTANCE

    fun onAction(action: DialogAction) {
        when (action) {
            is DialogAction.SelectList -> {
                position = action.position
                interactor.setEnabled(false)
            }
            DialogAction.AddToList ->
                screens.value = if (position == 0) DialogMode.FavoriteMode else DialogMode.BlacklistMode
            DialogAction.ClearList -> interactor.cancelRequest(shownList)
            is DialogAction.FavoriteAction -> interactor.sendMessage(action.phone, ActionResult.Accepted.INSTANCE, "")
            is DialogAction.BlacklistAction ->
                interactor.sendMessage(action.phone, ActionResult.Rejected.INSTANCE, action.reason)
        }
    }

    /** The add-to-list sheet names onAction so. */
    fun handleAction(action: DialogAction) = onAction(action)

    /** Takes the driver at index of the shown list off it (a swipe on its row). */
    fun removeDriver(index: Int) = interactor.requestDriver(index, shownList)
}

/** One driver list and the page (position) that shows it. */
class DriverList(@JvmField val position: Int, @JvmField val drivers: List<Driver>)
