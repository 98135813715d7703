package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FavoriteAddressesInteractorImpl(
    private val service: FavoriteAddressService
) : FavoriteAddressesInteractor {

    private val scope = CoroutineScope(mc2.b)

    private val addresses = cg<List<FavoriteAddress>>()
    private val loading = cg<Boolean>()
    private val error = SingleEvent<ErrorState>()

    override fun getAddresses(): LiveData<List<FavoriteAddress>> {
        return addresses
    }

    override fun getLoading(): LiveData<Boolean> {
        return loading
    }

    override fun getError(): LiveData<ErrorState> {
        return error
    }

    override fun loadFavoriteAddresses() {
        scope.launch {
            // Loads only while the list is null or empty, so repeated calls reuse it; clear()
            // makes the next call fetch again.
            if (addresses.d().isNullOrEmpty()) {
                loading.j(true)
                try {
                    val result = service.getFavoriteAddresses()
                    addresses.j(result)

                    loading.j(false)
                }
                catch (e: Exception) {
                    // Every failure is reported once through the error event, and loading is
                    // cleared so the indicator never sticks.
                    e.printStackTrace()
                    error.j(ErrorKind.fromException(e))

                    loading.j(false)
                }
            }
        }
    }

    override fun saveFavoriteAddress(address: FavoriteAddress, onSaved: (FavoriteAddress) -> Unit) {
        scope.launch {
            loading.j(true)
            try {
                if (address.id == null) {
                    val result = service.addAddress(address)

                    // The list is updated only if already loaded. A new copy is posted so
                    // observers get a fresh instance.
                    addresses.d()?.let {
                        addresses.j(it.toMutableList().apply {
                            add(result)
                        })
                    }

                    onSaved(result)
                } else {
                    val response = service.updateAddress(address)
                    // A false response leaves the list unchanged and skips onSaved, but loading is
                    // still reset.
                    if (response) {
                        addresses.d()?.let {
                            addresses.j(it.toMutableList().apply {
                                // This iterates the original list while changing the copy. The
                                // updated address moves to the end.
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

                loading.j(false)
            }
            catch (e: Exception) {
                e.printStackTrace()
                error.j(ErrorKind.fromException(e))

                loading.j(false)
            }
        }
    }

    override fun deleteAddress(address: FavoriteAddress, completion: () -> Unit) {
        scope.launch {
            loading.j(true)
            try {
                val result = service.deleteAddress(address)
                // Removal depends on the address being equal to an element of the list. completion
                // runs only on success.
                if (result) {
                    addresses.d()?.let {
                        addresses.j(it.toMutableList().apply {
                            remove(address)
                        })
                    }

                    completion()
                }
                loading.j(false)
            }
            catch (e: Exception) {
                e.printStackTrace()
                error.j(ErrorKind.fromException(e))

                loading.j(false)
            }
        }
    }

    override fun clear() {
        addresses.j(emptyList())
    }
}
