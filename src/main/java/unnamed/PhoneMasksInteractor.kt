package unnamed

import androidx.lifecycle.LiveData

/**
 * The countries' phone masks (PhoneMasksInteractorImpl): loaded from the server, one chosen. The
 * order-for-someone-else form and the order view model call them by the second group of names.
 */
interface PhoneMasksInteractor {
    fun getErrors(): LiveData<IError>

    fun getCountries(): LiveData<List<Country>>

    fun getSelectedCountry(): LiveData<Country?>

    fun selectCountry(index: Int)

    fun load()

    fun loadPhoneMasks() = load()

    fun masks(): LiveData<List<Country>> = getCountries()

    @Suppress("UNCHECKED_CAST")
    fun selectedMask(): LiveData<Country> = getSelectedCountry() as LiveData<Country>
}
