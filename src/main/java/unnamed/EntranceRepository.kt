/*
 * Loads the entrance list on an IO coroutine scope and republishes it through Rx subjects:
 * entrancesState carries lists, loadingState the busy flag, and stateHolder the latest error. A
 * non-empty cached list is re-emitted without a request, and reset drops the cache to force one.
 * Each load cancels the previous job first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import io.reactivex.Observable as Flow
import kotlinx.coroutines.launch
import unnamed.ResourcesManager.Companion.createBehaviorSubject
import unnamed.ResourcesManager.Companion.createPublishSubject

class EntranceRepository : EntranceRepositoryContract {

    private var loadJob: Job? = null
    private val entrancesState = createPublishSubject<List<Entrance>>()
    private val loadingState = createBehaviorSubject(false)
    private var entrances: List<Entrance>? = null
    private val stateHolder = createBehaviorSubject<IError>(NoError)
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO)


    override val state: Flow<IError>
        get() = stateHolder

    override val loading: Flow<Boolean>
        get() = loadingState

    override fun reset() {
        entrances = null
        loadEntrances()
    }

    override fun loadEntrances() {
        loadJob?.cancel()
        // The error state is cleared at the start of every call, including cache hits.
        stateHolder.onNext(NoError)
        // Cached entrances are emitted without a new request
        if (entrances?.isNotEmpty() == true) {
            entrancesState.onNext(entrances!!)
            return
        }
        loadingState.onNext(true)
        // An empty result is cached, but because it is empty the next call still sends a fresh
        // request.
        loadJob = scope.launch {
            try {
                EntranceClientImpl().fetchEntrances().let {
                    entrances = it
                    entrancesState.onNext(it)
                    loadingState.onNext(false)
                }
            } catch (e: CancellationException) {
                // Cancellation by a newer loadEntrances call is rethrown without touching
                // loadingState, so the busy flag stays true for the newer job to clear.
                throw e
            } catch (e: Exception) {
                (e as Throwable).printStackTrace()

                loadingState.onNext(false)
                // A failure keeps any cached list and reports the error mapped by
                // ErrorStateMapper.
                stateHolder.onNext(ErrorStateMapper.fromException(e))
            }
        }
    }

    override fun getEntrances(): Flow<List<Entrance>> {
        return entrancesState
    }
}
