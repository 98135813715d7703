package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import telsanix.global_sev.R

/**
 * The help screen (HelpActivity, HelpFragment, ErrorFragment) over the help interactor
 * (AddressSearchController): the topics of the current step and their title, loading, errors, and
 * where to go when a new step arrives: a list opens HelpFragment, a single problem ErrorFragment.
 */
class HelpViewModel(
    private val interactor: AddressSearchController,
    private val resourcesManager: ResourcesManager,
) : ViewModel() {

    @JvmField
    val items: LiveData<List<HelpItem>> = interactor.getSuggestions()

    @JvmField
    val title: LiveData<String> = interactor.getQuery()

    @JvmField
    val progressLiveData: LiveData<Boolean> = interactor.isLoading()

    @JvmField
    val errorLiveData: LiveData<IError> = interactor.getState()

    @JvmField
    val navigationLiveData = SingleEvent<HelpNavigation>()

    /** Back goes one step up in the interactor; with no step left the action closes the screen. */
    @JvmField
    val backPressHandler = BackPressHandler { interactor.observeResult(it) }

    /** Set when a step was asked for, so only that step's list navigates (not the one back shows). */
    private var stepRequested = false

    private val itemsObserver = Observer<List<HelpItem>> { list ->
        if (stepRequested && list != null) {
            stepRequested = false
            navigationLiveData.value = if (list.size == 1) HelpNavigation.ERROR else HelpNavigation.HELP
        }
    }

    init {
        items.observeForever(itemsObserver)
    }

    override fun onCleared() {
        items.removeObserver(itemsObserver)
    }

    /**
     * rk 0 is the login screen's "haven't got the password": the message with the firm and phone.
     * Any other rk opens the top-level topics of the category with ordinal rk - 1 (BOTH when out of
     * range). oik is the order the help was opened for (-1: none); the topics don't depend on it.
     */
    fun load(rk: Int, oik: Int) {
        stepRequested = true
        if (rk == 0) {
            interactor.clear()
        } else {
            val category = HelpItem.Category.values().getOrNull(rk - 1) ?: HelpItem.Category.BOTH
            interactor.onSuggestionSelected(category, resourcesManager.getString(R.string.help_title))
        }
    }

    /** A tap on a topic: a branch opens its sub-topics, a leaf its text. */
    fun select(index: Int) {
        stepRequested = true
        interactor.selectItem(index)
    }

    /** Hands the back action (true: no step left) to the interactor. */
    fun interface BackPressHandler {
        fun handle(action: (Boolean) -> Unit)
    }
}
