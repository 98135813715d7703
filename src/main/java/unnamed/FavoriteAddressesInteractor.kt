package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * The user's favourite addresses (FavoriteAddressesInteractorImpl): the list, the loading flag and
 * the errors; load, save, delete and clear. The address sheet and the custom address screen name
 * some of these otherwise (getFavoriteAddresses, hasFavorites, errorState, saveAddress).
 */
interface FavoriteAddressesInteractor {
    fun getAddresses(): LiveData<List<FavoriteAddress>>

    fun getLoading(): LiveData<Boolean>

    fun getError(): LiveData<IError>

    fun loadFavoriteAddresses()

    fun saveFavoriteAddress(address: FavoriteAddress, onSaved: (FavoriteAddress) -> Unit)

    fun deleteAddress(address: FavoriteAddress, completion: () -> Unit)

    fun clear()

    fun getFavoriteAddresses(): LiveData<List<FavoriteAddress>> = getAddresses()

    fun hasFavorites(): LiveData<Boolean> = Transformations.map(getAddresses()) { !it.isNullOrEmpty() }

    fun errorState(): LiveData<IError> = getError()

    fun saveAddress(address: FavoriteAddress, onSaved: (FavoriteAddress) -> Unit) = saveFavoriteAddress(address, onSaved)
}
