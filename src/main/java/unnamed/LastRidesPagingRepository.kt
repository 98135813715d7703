package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.paging.DataSource
import androidx.paging.PagedList
import io.reactivex.functions.Consumer

/**
 * The user's past rides: pages of the last_rides table (dao), filled from the server by
 * PaginationLoader through items, with the loading, empty and error state of the last load. The
 * code also names it RidesRepository.
 */
class LastRidesPagingRepository(
    @JvmField val resources: ResourcesManager,
    @JvmField val dao: LastRidesDao
) {
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val empty = MutableLiveData<Boolean>()
    @JvmField val error = MutableLiveData<String>()

    @JvmField val isLoading: LiveData<Boolean> = loading
    @JvmField val isError: LiveData<Boolean> = Transformations.map(error) { !it.isNullOrEmpty() }
    @JvmField val errorMessage: LiveData<String> = error

    /** Rides loaded from the server go into the table (a stored ride is replaced). */
    @JvmField val items = Consumer<List<Order2>> { dao.insert(it) }

    @JvmField val dataSourceFactory: LiveData<DataSource.Factory<Int, Order2>> = MutableLiveData(dao.lastRides)

    @JvmField var pagedLiveData: LiveData<PagedList<Order2>>? = null

    /** The list shown now, kept so that a position can be turned into its ride. */
    @JvmField var pagedList: PagedList<Order2>? = null

    @JvmField val pagedListObserver = Observer<PagedList<Order2>> { pagedList = it }
}
