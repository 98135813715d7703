/*
 * Loads phone masks, turns each one into a Country and publishes the countries, the selected
 * country and errors as LiveData on the main dispatcher. load() fetches the masks once through the
 * client, caches them and rebuilds the country list from that cache. The selection can be set in
 * three ways: by index through selectCountry, automatically during load when a name matches the
 * provider's selected country name, or cleared to null by the provider through the registered
 * callback. A failed load posts an error and retries after three seconds.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PhoneMasksInteractorImpl(private val serviceInfoProvider: ServiceInfoProvider) : PhoneMasksInteractor {

    private val scope = CoroutineScope(Dispatchers.Main)
    private val repository : PhoneMasksClient = PhoneMasksClientImpl()
    private val isLoading = MutableLiveData<Boolean>()
    private val errorsEvent = SingleEvent<IError>()
    private val countriesData = MutableLiveData<List<Country>>()
    private val selectedCountryData = MutableLiveData<Country?>()
    /**
     * Cache for fetched masks: once set, later load() calls reuse it without fetching, while a
     * failed fetch leaves it null so the retry fetches again.
     */
    private var phoneMasks : List<PhoneMask>? = null
    private val clearSelectionCallback = {
        selectedCountryData.value = null
    }

    init {
        // Lets the provider reset the selection to null from outside, which re-enables automatic
        // selection on the next load().
        serviceInfoProvider.addClearSelectionCallback(clearSelectionCallback)
    }

    override fun getErrors(): LiveData<IError> = errorsEvent

    override fun getCountries(): LiveData<List<Country>> = countriesData

    override fun getSelectedCountry(): LiveData<Country?> = selectedCountryData

    /**
     * The index must be within the current country list; before any list is published an empty
     * list is used, so every index throws IndexOutOfBoundsException.
     */
    override fun selectCountry(index: Int) {
        (countriesData.value ?: emptyList())[index].also {
            selectedCountryData.value = it;
        }
    }

    override fun load() {
        scope.launch {
            isLoading.value = true
            // A failure posts the error and starts load() again after 3 s; isLoading stays true until a
            // run succeeds.
            try {
                val phoneMasks = loadMasks()

                isLoading.value = false

                val countries = mutableListOf<Country>()

                phoneMasks.forEach {
                    // Mask characters map to 'd' → -1 and anything else → -2, so the mask "+7 ddd"
                    // becomes -2,-2,-2,-1,-1,-1 while each original character is kept alongside
                    // its code.
                    val country = Country(it.name, "http://${serviceInfoProvider.getBaseUrl()}/api/client_mobile/img/country/${it.imageId}", it.mask.map { char ->
                        Country.PhoneMaskChar(if (char == 'd') -1 else -2, char)
                    })

                    // Only the first matching name is selected, and only when nothing is selected
                    // yet, so an existing selection survives a reload.
                    if (selectedCountryData.value == null && it.name == serviceInfoProvider.getSelectedCountryName()) {
                        selectedCountryData.value = country
                    }

                    countries.add(country)
                }

                countriesData.value = countries

            } catch (exception: Exception) {
                errorsEvent.value = ErrorKind.fromException(exception)
                // Пробуем еще раз через 3 секунды
                delay(3000)
                // Each retry launches a new coroutine, so failures keep repeating every three
                // seconds with no limit.
                load()
            }
        }
    }

    /**
     * Loads phone masks if they are not loaded yet.
     */
    private suspend fun loadMasks() : List<PhoneMask> {
        if (phoneMasks != null) {
            return phoneMasks!!
        }
        // If the fetch throws, the exception reaches load()'s catch and the cache stays null.
        phoneMasks = repository.fetchPhoneMasks()
        return phoneMasks!!
    }

}
