/*
 * Searches for addresses in the background and turns a tap on a result into a chosen point or a
 * list of that street's houses. Both `search` and `chooseAddress` run on one IO scope and share
 * the `addresses` list: search fills it, and choose reads it by index and may replace it with
 * houses. Each call cancels both jobs first, so only the newest request posts. Results, errors,
 * the picked point and the street text reach the UI through LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TypeAddressInteractorImpl(
        private val serviceInfoProvider: OrderSettings,
        private val addressHistoryService: AddressRepository,
        private val googleSearchAddressService: GoogleSearchAddressService) : SearchViewModel {

    /**
     * The IO dispatcher lets the network and history calls block here, which is why every result
     * is posted rather than set.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private var searchJob: Job? = null
    private var chooseJob: Job? = null
    private val addresses = MutableLiveData<AddressList>()
    private val loading = MutableLiveData<Boolean>()
    private val error = SingleEvent<IError>()
    private val selectedAddress = SingleEvent<AddressPoint>()
    private val addressText = SingleEvent<String>()

    override fun getSearchState(): LiveData<IError>
        = error
    override fun isLoading(): LiveData<Boolean>
        = loading
    override fun getEvents(): LiveData<AddressList>
        = addresses
    override fun getQuery(): LiveData<String>
        = addressText

    override fun search(text: String,
                        coordinates: Pair<Double, Double>) {
        // Cancelling both jobs keeps a slower older request from posting over the newer one's
        // results.
        chooseJob?.cancel()
        searchJob?.cancel()
        searchJob = scope.launch {
            try {
                loading.postValue(true)
                // `&&` binds tighter than `||`, so one or two characters search only when the
                // first is a digit, and three or more always search. For example, "5" searches,
                // "ab" falls to the address history, and an empty text shows history too.
                if ((text.length == 1 || text.length == 2) && text.isNotEmpty() && text[0].isDigit() || text.length >= 3) {
                    //Load houses in multi one row. Take adresses from search client if not found try search in google
                    val addresses = SearchAddressClient.search().searchMultiOneRow(text, serviceInfoProvider.getCity(), coordinates.first, coordinates.second)
                    if (addresses.isNotEmpty()){
                        this@TypeAddressInteractorImpl.addresses.postValue(AddressList(addresses, AddressListType.SEARCH_ONE_ROW))
                    } else {
                        // The Google search runs only when the one-row search finds nothing, and
                        // both results are shown as the same list type.
                        val googleSearch = googleSearchAddressService.search(text, null)
                        if (googleSearch.isEmpty()){
                            error.postValue(SearchViewModel.SearchState.EMPTY_SEARCH)
                        } else{
                            this@TypeAddressInteractorImpl.addresses.postValue(AddressList(googleSearch, AddressListType.SEARCH_ONE_ROW))
                        }
                    }
                } else {
                    val addressList = addressHistoryService.getAddresses(false)
                    if (addressList.isEmpty()){
                        error.postValue(SearchViewModel.SearchState.EMPTY_ADDRESS_HISTORY)
                    } else {
                        this@TypeAddressInteractorImpl.addresses.postValue(AddressList(addressList, AddressListType.ADDRESS_HISTORY))
                    }
                }
                loading.postValue(false)
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancelled job posts nothing, because the newer job that cancelled it now owns
                // `loading` and `error`.
                if (e !is CancellationException) {
                    loading.postValue(false)
                    error.postValue(ErrorKind.fromException(e))
                }
            }
        }
    }

    override fun getResults(): LiveData<AddressPoint>
        = selectedAddress

    override fun chooseAddress(tab: Int) {
        chooseJob?.cancel()
        searchJob?.cancel()
        chooseJob = scope.launch {
            try {
                loading.postValue(true)
                // `tab` indexes the list shown last, which may be search results, history or
                // houses.
                val addresses = addresses.value
                val addressList = addresses?.list
                val addressPoint = addressList?.get(tab) ?: return@launch
                // Any point that is not a street is final and is posted at once.
                if (addressPoint.type != AddressType.Street) {
                    selectedAddress.postValue(addressPoint)
                } else {
                    addressText.postValue(addressPoint.street)
                    val houseAddresses = SearchAddressClient.search().fetchStreetHouses(addressPoint.city, addressPoint.street)
                    if (houseAddresses.isEmpty()) {
                        selectedAddress.postValue(addressPoint)
                    } else {
                        // The houses replace the list, so the next tap indexes into the houses.
                        this@TypeAddressInteractorImpl.addresses.postValue(AddressList(houseAddresses, type = AddressListType.HOUSES))
                    }
                }
                loading.postValue(false)
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    loading.postValue(false)
                    error.postValue(ErrorKind.fromException(e))
                }
            }
        }

    }
}
