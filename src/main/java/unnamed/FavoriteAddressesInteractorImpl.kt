/*
 * Keeps the favorite-address list, a loading flag and one-shot errors in LiveData that callers
 * observe. These are changed from coroutines launched on an IO-dispatcher scope. Save and delete
 * set loading to true first and back to false on every path. Load does the same, but only when it
 * actually fetches. Failures are printed and posted as an IError built by ErrorKind. Save and
 * delete call the service first and touch the cached list only after it reports success. clear
 * posts an empty list so that a later load fetches again.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FavoriteAddressesInteractorImpl(
    private val service: FavoriteAddressService
) : FavoriteAddressesInteractor {

    /**
     * Work runs off the main thread, which is why most LiveData updates use postValue.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val addresses = MutableLiveData<List<FavoriteAddress>>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * A SingleEvent is used for errors so each failure is delivered as an event rather than as
     * lasting state.
     */
    private val error = SingleEvent<IError>()

    override fun getAddresses(): LiveData<List<FavoriteAddress>> {
        return addresses
    }

    override fun getLoading(): LiveData<Boolean> {
        return loading
    }

    override fun getError(): LiveData<IError> {
        return error
    }

    override fun loadFavoriteAddresses() {
        scope.launch {
            // A fetch happens only when nothing is cached yet or the list is empty; otherwise the
            // call does nothing, not even toggle loading.
            if (addresses.value.isNullOrEmpty()) {
                loading.postValue(true)
                try {
                    val result = service.getFavoriteAddresses()
                    addresses.postValue(result)

                    loading.postValue(false)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    error.postValue(ErrorKind.fromException(e))

                    loading.postValue(false)
                }
            }
        }
    }

    override fun saveFavoriteAddress(address: FavoriteAddress, onSaved: (FavoriteAddress) -> Unit) {
        scope.launch {
            loading.postValue(true)
            try {
                // A null id marks a new address to be added; any other id means an update of an
                // existing entry.
                if (address.id == null) {
                    val result = service.addAddress(address)

                    // Switching to Main lets value be assigned directly, so the cached list
                    // already contains the new address before onSaved runs.
                    withContext(Dispatchers.Main) {
                        // If nothing was loaded yet, the cache stays null and only onSaved
                        // receives the result.
                        addresses.value?.let {
                            addresses.value = it.toMutableList().apply {
                                add(result)
                            }
                        }
                    }

                    onSaved(result)
                } else {
                    val response = service.updateAddress(address)
                    // A false response leaves the cache untouched and skips onSaved, though
                    // loading is still reset below.
                    if (response) {
                        addresses.value?.let {
                            addresses.postValue(it.toMutableList().apply {
                                // Iteration runs over the original list while the copy is edited,
                                // so every element with a matching id is replaced by the saved
                                // address, which is appended at the end.
                                it.forEach { elem ->
                                    if (elem.id == address.id) {
                                        remove(elem)
                                        add(address)
                                    }
                                }
                            })
                        }

                        onSaved(address)
                    }
                }

                loading.postValue(false)
            }
            catch (e: Exception) {
                e.printStackTrace()
                error.postValue(ErrorKind.fromException(e))

                loading.postValue(false)
            }
        }
    }

    override fun deleteAddress(address: FavoriteAddress, completion: () -> Unit) {
        scope.launch {
            loading.postValue(true)
            try {
                val result = service.deleteAddress(address)
                // As with updates, a false result changes nothing and completion is not called.
                if (result) {
                    addresses.value?.let {
                        addresses.postValue(it.toMutableList().apply {
                            // Removal matches by equality with the passed address, so only an
                            // equal element is removed.
                            remove(address)
                        })
                    }

                    completion()
                }
                loading.postValue(false)
            }
            catch (e: Exception) {
                e.printStackTrace()
                error.postValue(ErrorKind.fromException(e))

                loading.postValue(false)
            }
        }
    }

    override fun clear() {
        // postValue applies asynchronously, so a load started right after may still see the old
        // list and skip fetching.
        addresses.postValue(emptyList())
    }
}
