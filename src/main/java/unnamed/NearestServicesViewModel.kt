package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

/**
 * The nearest firms sheet (NearestServicesFragment): the firms near the device's location from the
 * service chooser's interactor, one section per town (NearestServicesAdapter), filtered by the
 * typed text; a firm tapped is the chooser's choice and the sheet closes.
 */
class NearestServicesViewModel(
    private val interactor: PhoneMasksInteractor2,
) : ViewModel() {

    /** The filter text (NearestServicesTextWatcher). */
    @JvmField
    val query = MutableLiveData<String>()

    @JvmField
    val progress: LiveData<Boolean?> = interactor.getLoading()

    @JvmField
    val error: LiveData<AppError?> = interactor.getError()

    /** The towns' sections, in the order the server lists their firms (nearest first). */
    @JvmField
    val services: LiveData<List<NearestServicesAdapter>> = Transformations.map(interactor.getGroupedFirms()) { groups ->
        (groups ?: emptyMap()).map { (town, firms) ->
            NearestServicesAdapter(town, firms) { title, position -> select(title, position) }
        }
    }

    @JvmField
    val events = SingleLiveEvent<Action>()

    private val queryObserver = Observer<String> { interactor.searchGroupedFirms(it ?: "") }

    init {
        query.observeForever(queryObserver)
        interactor.requestLocation()
    }

    override fun onCleared() {
        query.removeObserver(queryObserver)
    }

    /** The firm at position of the town's section is chosen. */
    fun select(town: String, position: Int) {
        val firm = interactor.getGroupedFirms().value?.get(town)?.getOrNull(position) ?: return
        interactor.selectFirm(firm)
        events.value = Action.Close
    }

    sealed class Action {
        object Close : Action()
    }
}
