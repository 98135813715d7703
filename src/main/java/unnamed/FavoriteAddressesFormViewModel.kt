package unnamed

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import kotlin.Pair

/** The form's code names the same view model FavoriteAddressFormViewModel. */
typealias FavoriteAddressFormViewModel = FavoriteAddressesFormViewModel

/**
 * The favourite addresses screens' view model. The list (FavoriteAddressesFragment) puts it in the
 * activity's store and the form (FavoriteAddressFormFragment) takes the same instance from there,
 * so the form edits the address the list chose. The interactor calls back on its own thread: the
 * results come back through the main thread's handler.
 */
class FavoriteAddressesFormViewModel(
    @JvmField val favoriteAddressService: FavoriteAddressesInteractor,
    private val resources: ResourcesManager,
    @JvmField val handler: Handler,
    private val serviceInfo: ServiceInfoProvider
) : ViewModel() {

    /** The saved favourites, as the list shows them. */
    @JvmField
    val state: LiveData<FavoriteAddressFormState> =
        Transformations.map(favoriteAddressService.getAddresses()) { FavoriteAddressFormState(it.orEmpty()) }

    @JvmField
    val favoriteAddresses: LiveData<FavoriteAddressFormState> = state

    @JvmField
    val progress: LiveData<Boolean> = favoriteAddressService.getLoading()

    val inProgress: LiveData<Boolean> get() = progress

    /** The text of a failed load, save or delete. */
    @JvmField
    val message: LiveData<String> = Transformations.map(favoriteAddressService.getError()) {
        resources.describe(it as? ErrorKind ?: ErrorKind.UNEXPECTED_ERROR)
    }

    /** The address the form shows and edits. */
    @JvmField
    val selectedAddress = MutableLiveData<FavoriteAddress>()

    val address: LiveData<FavoriteAddress> get() = selectedAddress

    /**
     * One stream for both screens, by type: 0 saved (the form shows the point choice), 1 open the
     * address sheet (payload: the callback taking the chosen point), 2 open the form, 3 back (the
     * address is deleted), 4 use the address as a route point (payload: Pair(point, address)),
     * 5 no address typed. Each event is followed by null, so it is delivered once.
     */
    @JvmField
    val mutableEvents = MutableLiveData<AddressUiEvent?>()

    @JvmField
    val events = mutableEvents

    @JvmField
    val navigationEvent: LiveData<AddressUiEvent?> = mutableEvents

    @JvmField
    val addressHolder = AddressHolder()

    @JvmField
    val updater = FavoriteAddressUpdater(favoriteAddressService)

    init {
        favoriteAddressService.loadFavoriteAddresses()
    }

    /**
     * Opens the address sheet; the chosen point becomes a new address of this type in the form.
     * The sheet closes itself (a back press) right after handing the point on, so the form opens
     * from the main thread's queue, after the sheet has gone.
     */
    fun onAddAddressClicked(type: FavoriteAddress.AddressType) {
        val onPointSelected: (AddressPoint) -> Unit = { point ->
            selectedAddress.value = point.toFavoriteAddress(null, type, defaultName(type), "")
            handler.post { send(AddressUiEvent(2, "")) }
        }
        send(AddressUiEvent(1, onPointSelected))
    }

    /** The point typed in the form's address field replaces the place, keeping the rest. */
    fun updatePlace(point: AddressPoint) {
        val current = selectedAddress.value
        selectedAddress.value = point.toFavoriteAddress(
            current?.id, current?.type ?: FavoriteAddress.AddressType.OTHER, current?.name.orEmpty(), current?.comment.orEmpty()
        )
    }

    fun selectEntrance(entrance: Entrance) {
        val current = selectedAddress.value ?: return
        selectedAddress.value = FavoriteAddress(
            current.id, current.type, current.name, current.city, current.street, current.house,
            entrance.name.orEmpty(), current.coords, current.comment, current.idOrg, current.idAll, current.resType
        )
    }

    fun send(event: AddressUiEvent) {
        mutableEvents.value = event
        mutableEvents.value = null
    }

    private fun defaultName(type: FavoriteAddress.AddressType): String = when (type) {
        FavoriteAddress.AddressType.HOME -> resources.getString(telsanix.global_sev.R.string.favorite_address_home)
        FavoriteAddress.AddressType.WORK -> resources.getString(telsanix.global_sev.R.string.favorite_address_work)
        else -> ""
    }

    private fun AddressPoint.toFavoriteAddress(
        id: Int?, type: FavoriteAddress.AddressType, name: String, comment: String
    ) = FavoriteAddress(
        id, type, name, city.orEmpty(), street.orEmpty(), house.orEmpty(), entrance.orEmpty(),
        Pair(x ?: 0.0, y ?: 0.0), comment, orgId?.toString().orEmpty(), allId?.toString().orEmpty(),
        this.type ?: AddressPoint.AddressType.Address
    )

    /** The address the delete acts on. */
    inner class AddressHolder {
        fun getAddress(): FavoriteAddress? = selectedAddress.value
    }
}

/** The favourites the list shows (the "other addresses" a tap opens in the form). */
class FavoriteAddressFormState(@JvmField val frequentAddresses: List<FavoriteAddress>)

/** An event of the favourite address screens (see FavoriteAddressesFormViewModel.mutableEvents). */
class AddressUiEvent(@JvmField val type: Int, @JvmField val payload: Any?) {
    val kind: Int get() = type
}

typealias AddressFormEvent = AddressUiEvent

/** Deletes a favourite through the interactor. */
class FavoriteAddressUpdater(private val interactor: FavoriteAddressesInteractor) {
    fun delete(address: FavoriteAddress, completion: () -> Unit) = interactor.deleteAddress(address, completion)
}

/** After a delete the form closes. */
class AddressDeletedCallback(private val viewModel: FavoriteAddressesFormViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.handler.post { viewModel.send(AddressUiEvent(3, "")) }
    }
}

/** After a save the form shows the saved address and offers it as a route point. */
class FavoriteAddressSavedCallback(
    private val viewModel: FavoriteAddressesFormViewModel,
    private val comment: String,
    private val title: String
) : (FavoriteAddress) -> Unit {
    override fun invoke(saved: FavoriteAddress) {
        viewModel.handler.post {
            viewModel.selectedAddress.value = saved
            viewModel.send(AddressUiEvent(0, ""))
        }
    }
}

/** The form's save reads the address line and copies the address with its new title and comment. */
val FavoriteAddress.address: String get() = getShortAddress()

fun FavoriteAddress.copy(title: String = name, comment: String = this.comment): FavoriteAddress =
    FavoriteAddress(id, type, title, city, street, house, entrance, coords, comment, idOrg, idAll, resType)

val FavoriteAddress.title: String get() = name

fun FavoriteAddressesInteractor.save(address: FavoriteAddress, onSaved: (FavoriteAddress) -> Unit) =
    saveFavoriteAddress(address, onSaved)
