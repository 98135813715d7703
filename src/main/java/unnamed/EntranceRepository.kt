package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class EntranceRepository : EntranceRepositoryContract {

    private var loadJob: Job? = null
    private val entrancesState = createPublishSubject<List<Entrance>>()
    private val loadingState = createBehaviorSubject(false)
    private var entrances: List<Entrance>? = null
    private val stateHolder = createBehaviorSubject(ErrorState.NONE)
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO)


    override val state: Flow<ErrorState>
        get() = stateHolder

    override val loading: Flow<Boolean>
        get() = loadingState

    override fun reset() {
        // Clearing the cache forces loadEntrances to request again.
        entrances = null
        loadEntrances()
    }

    override fun loadEntrances() {
        // Cancelling first keeps an older request from emitting after a newer load or a cache hit.
        loadJob?.cancel()
        stateHolder.value = ErrorState.NONE
        // Cached entrances are emitted without a new request
        if (entrances?.isNotEmpty() == true) {
            entrancesState.onNext(entrances!!)
            return
        }
        loadingState.value = true
        loadJob = scope.launch {
            try {
                EntranceClientImpl().fetchEntrances().let {
                    // An empty result is cached but does not count as a hit, so the next load
                    // requests again.
                    entrances = it
                    entrancesState.onNext(it)
                    loadingState.value = false
                }
            } catch (e: Exception) {
                (e as Throwable).printStackTrace()

                loadingState.value = false
                stateHolder.value = ErrorStateMapper.fromException(e)
            }
        }
    }

    override fun getEntrances(): Flow<List<Entrance>> {
        return entrancesState
    }
}
