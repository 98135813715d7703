package unnamed

import io.reactivex.Observable

/**
 * The entrances of the pick-up address (EntranceRepository): loaded once and kept, the loading
 * flag, and the error of the last load (NoError when there is none).
 */
interface EntranceRepositoryContract {
    val state: Observable<IError>

    val loading: Observable<Boolean>

    /** Forgets the kept entrances and loads them again. */
    fun reset()

    fun loadEntrances()

    fun getEntrances(): Observable<List<Entrance>>
}
