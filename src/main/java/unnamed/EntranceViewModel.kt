package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.disposables.CompositeDisposable
import unnamed.ResourcesManager.Companion.disposedBy

/**
 * The entrance screen: the entrances of the address (filtered as the user types), whether the
 * typed entrance may be taken, the entrance chosen, and the error of loading them.
 */
class EntranceViewModel(private val repository: EntranceRepositoryContract) : ViewModel() {
    @JvmField
    val continueEnabledData = MutableLiveData<Boolean>()

    @JvmField
    val continueEnabled: LiveData<Boolean> = continueEnabledData

    /** All entrances loaded; the typed filter is applied to these. */
    @JvmField
    var rawEntrances: List<Entrance> = emptyList()

    /** The entrances the list shows now, and the last filter's result. */
    @JvmField
    val shownEntrances = ArrayList<Entrance>()

    @JvmField
    val filteredEntrances = ArrayList<Entrance>()

    @JvmField
    val diffResult = MutableLiveData<DiffUtil.DiffResult>()

    @JvmField
    val entrancesState = MutableLiveData<EntrancesState>()

    @JvmField
    val selectedEntrance = MutableLiveData<Entrance>()

    /** The kind of the last failure; null while there is none. */
    @JvmField
    val error = MutableLiveData<ErrorKind?>()

    private val subscriptions = CompositeDisposable()

    init {
        repository.getEntrances()
            .subscribe { entrances ->
                rawEntrances = entrances
                shownEntrances.clear()
                shownEntrances.addAll(entrances)
                entrancesState.postValue(EntrancesState(shownEntrances))
            }.disposedBy(subscriptions)
        repository.state
            .subscribe { error.postValue(it as? ErrorKind) }
            .disposedBy(subscriptions)
        repository.loadEntrances()
    }

    /** Loads the entrances again after a failure. */
    fun retry() {
        repository.reset()
    }

    override fun onCleared() {
        subscriptions.dispose()
    }

    /** Entrances are the same item when their ids and names are. */
    class EntranceDiffCallback(
        private val oldList: List<*>,
        private val newList: List<*>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
