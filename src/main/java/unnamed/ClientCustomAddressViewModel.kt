/*
 * Backs a screen where a client types a custom address, either street and house or an
 * organisation, and saves it as a favourite. The form lives in formState. init waits for the first
 * non-null coordinates from CoordinatesSource, or falls back to the map centre when a delayed
 * runnable fires first. Either path creates the form and calls initForm, which reverse-geocodes
 * the coordinates to fill in the city. After that the screen sends FormAction values through
 * onAction or dispatch, and results come back as FormEvent values. The interactor's error stream
 * is observed for the ViewModel's lifetime and detached in onCleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.safeGet
import unnamed.ResourcesManager.Companion.toCoords

class ClientCustomAddressViewModel(
    private val favoriteAddressesInteractor: FavoriteAddressesInteractor,
    private val selectedMapType: OrderStore,
    private val resourcesManager: ResourcesManager,
    private val googleSearchAddressService: GoogleSearchAddressService
): ViewModel() {
    private val defaultCoords = Persistence.instance
    private val coordinatesSource = CoordinatesSource.instance
    private val formState = MutableLiveData<CustomAddressForm>()

    /**
     * The running reverse-geocode lookup, kept so initForm can cancel an older lookup before
     * starting one for new coordinates.
     */
    private var job: Job? = null

    /**
     * Detaches the error observer registered in init, and is run by onCleared. There is one slot,
     * so each observeWhileAlive call replaces the previous remover.
     */
    private var removeErrorObserver: (() -> Unit)? = null

    /**
     * Set exactly once, by whichever of the timeout runnable or the first non-null coordinates
     * comes first. initForm does nothing until it is true.
     */
    private var formInitialized = false

    @JvmField
    val formLiveData: LiveData<CustomAddressForm> = formState
    /**
     * The same object is exposed as eventsLiveData, so values set here reach observers of either
     * field.
     */
    val events = SingleEvent<FormEvent>()
    @JvmField
    val eventsLiveData: LiveData<FormEvent> = events

    @JvmField
    val hasFavorites: LiveData<Boolean> = favoriteAddressesInteractor.hasFavorites()

    /** The map type chosen on the main screen, which this screen's map shows too. */
    fun getSelectedMapType(): OrderStore = selectedMapType

    /** onAction under the name the screen's clicks call. */
    fun dispatch(action: FormAction) = onAction(action)

    init {
        observeWhileAlive(favoriteAddressesInteractor.errorState(), Observer {
            // An ErrorKind gets its own description from resourcesManager; any other value shows
            // the generic address error.
            val errorMsg = if (it is ErrorKind) resourcesManager.describe(it)
                else resourcesManager.getString(R.string.client_address_common_error)
            events.postValue(FormEvent.ShowError(errorMsg))
        })

        // Falls back to the map centre if no coordinates arrive in time
        val timeOutRunnable = UiHandlerHolder.postDelayed(ResourcesManager.combineTime(seconds = 2, millis = 500)) {
            // Must be set before initForm below, because initForm returns at once while this is
            // false.
            formInitialized = true
            // Only builds an empty form when none exists, so a form already set by RestoreForm
            // keeps its input. initForm then relies on formState being non-null.
            if (formState.value == null) formState.value = CustomAddressForm(
                formType = CustomAddressForm.FormType.Address,
                coords = defaultCoords.centerOfMap.toCoords(),
                street = "",
                city = "",
                orgName = "",
                house = "",
                entrance = "",
                orgAddress = "",
                commentForDriver = ""
            )

            initForm(defaultCoords.centerOfMap.toCoords())
        }

        // Uses an object rather than a lambda so the observer can remove itself through this. Null
        // values are ignored and keep it attached. If the timeout has already run, formInitialized
        // is true, so the coordinates are not used and the observer only detaches.
        coordinatesSource.coordsLive().observeForever(object : Observer<Coordinates?> {
            override fun onChanged(value: Coordinates?) {
                if (value != null) {
                    UiHandlerHolder.cancel(timeOutRunnable)
                    if (!formInitialized) {
                        formInitialized = true

                        if (formState.value == null) formState.value = CustomAddressForm(
                                formType = CustomAddressForm.FormType.Address,
                                coords = value,
                                street = "",
                                city = "",
                                orgName = "",
                                house = "",
                                entrance = "",
                                orgAddress = "",
                                commentForDriver = ""
                        )

                        initForm(value)
                    }
                    coordinatesSource.coordsLive().removeObserver(this)
                }
            }
        })
    }

    /**
     * Registers a forever observer, which has no lifecycle owner, so it must be removed by hand.
     * onCleared does this through removeErrorObserver.
     */
    private fun <T> observeWhileAlive(live: LiveData<T>, observer: Observer<T>) {
        live.observeForever(observer)
        removeErrorObserver = { live.removeObserver(observer) }
    }

    override fun onCleared() {
        removeErrorObserver?.invoke()
        removeErrorObserver = null
        super.onCleared()
    }

    fun onAction(action: FormAction) {
        when (action) {
            is FormAction.RestoreForm -> {
                formState.value = action.form
            }

            is FormAction.ChangeCoords -> {
                // Loading is sent first so the screen can show progress while initForm looks up
                // the city for the new point.
                events.value = FormEvent.Loading
                initForm(action.newCoords)
            }

            FormAction.ToggleFormType -> {
                // Before the form exists there is nothing to toggle, so the action is dropped.
                val form = formState.value ?: return
                val newType = if (form.formType == CustomAddressForm.FormType.Address)
                    CustomAddressForm.FormType.Organization else CustomAddressForm.FormType.Address
                formState.value = form.copy(formType = newType)
            }

            is FormAction.SaveAddress -> {
                val form = action.form
                // Trimming comes before the checks, so a field holding only spaces counts as
                // empty.
                val trimmedCity = form.city.trim().toString()
                val trimmedAddress = form.street.trim().toString()
                val trimmedHouse = form.house.trim().toString()
                val trimmedOrgName = form.orgName.trim().toString()
                val trimmedOrgAddress = form.orgAddress.trim().toString()
                val trimmedEntrance = form.entrance.trim().toString()
                val trimmedCommentForDriver = form.commentForDriver.trim().toString()

                val trimmedForm = form.copy(
                    city = trimmedCity,
                    street = trimmedAddress,
                    house = trimmedHouse,
                    orgName = trimmedOrgName,
                    orgAddress = trimmedOrgAddress,
                    entrance = trimmedEntrance,
                    commentForDriver = trimmedCommentForDriver
                )

                // City and entrance are required for both form types; the other required fields
                // depend on formType. For example, an Organization form with a blank orgAddress
                // and a blank entrance gives two field names, each on its own line in one error
                // message.
                val errors = mutableListOf<String>()
                if (trimmedForm.city.isEmpty()) {
                    errors.add(resourcesManager.getString(R.string.client_address_city))
                }
                if (trimmedForm.entrance.isEmpty()) {
                    errors.add(resourcesManager.getString(R.string.client_address_form_entrance))
                }

                when (trimmedForm.formType) {
                    CustomAddressForm.FormType.Address -> {
                        if (trimmedForm.street.isEmpty()) {
                            errors.add(resourcesManager.getString(R.string.client_address_form_street))
                        }
                        if (trimmedForm.house.isEmpty()) {
                            errors.add(resourcesManager.getString(R.string.client_address_form_house))
                        }
                    }
                    CustomAddressForm.FormType.Organization -> {
                        if (trimmedForm.orgName.isEmpty()) {
                            errors.add(resourcesManager.getString(R.string.client_address_form_organization))
                        }
                        if (trimmedForm.orgAddress.isEmpty()) {
                            errors.add(resourcesManager.getString(R.string.client_address_form_organization_address))
                        }
                    }
                }

                if (errors.isNotEmpty()) {
                    // Writes the trimmed values back so the screen shows what was checked.
                    formState.value = trimmedForm
                    events.value = FormEvent.ShowError(resourcesManager.format(
                        R.string.client_address_not_valid_form,
                        "\n${errors.joinToString("\n")}"
                    ))
                    return
                }

                val title = trimmedForm.city
                // Taken from the original form; copy left coords unchanged, so it equals
                // trimmedForm's.
                val coords = Pair(form.coords.x, form.coords.y)

                // Organisation display depends on formType.
                val needOrgDisplay = trimmedForm.formType == CustomAddressForm.FormType.Organization

                // City "A", street "B", house "7" gives "A, B, 7". An organisation named "C" in
                // the same city gives "A, C".
                val subtitle = buildString {
                    append(title)
                    append(", ")
                    if (needOrgDisplay) {
                        append(trimmedForm.orgName)
                    } else {
                        append(trimmedForm.street)
                        append(", ")
                        append(trimmedForm.house)
                    }
                }

                // The id is null and house is blank for organisations. Success is posted only from
                // the interactor's callback; failures come back through errorState.
                favoriteAddressesInteractor.saveAddress(
                    FavoriteAddress(
                        null,
                        FavoriteAddress.AddressType.CLIENT_ADDRESS,
                        subtitle,
                        title,
                        trimmedForm.formatAddress(),
                        if (needOrgDisplay) "" else trimmedForm.house,
                        trimmedForm.entrance,
                        coords,
                        trimmedForm.commentForDriver,
                        "",
                        "",
                        AddressType.NotApproved
                    )
                ) {
                    events.postValue(FormEvent.Success)
                }
            }
        }
    }

    /**
     * Cancels any earlier lookup, then on the IO dispatcher reads the current form and asks the
     * search service about the point. It posts a copy with the new coords and the first result's
     * city, or an empty city when there is no result. The copy is built from the form as read
     * before the request, so edits made during the lookup are replaced.
     */
    fun initForm(coords: Coordinates) {
        if (!formInitialized) return

        job?.cancel()
        job = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val form = formState.value!!
                val response = googleSearchAddressService.searchByCoords(coords.x, coords.y)
                // safeGet may yield null here, which the ?. on the next line handles.
                val guess = response.results.safeGet(0)
                val city = guess?.city ?: ""
                formState.postValue(form.copy(coords = coords, city = city))
            }
        }
    }

    /**
     * One-shot outcomes for the screen: Success after a save, Loading while a coordinate lookup
     * starts, and ShowError with ready-to-show text.
     */
    sealed class FormEvent {
        object Success: FormEvent()
        object Loading: FormEvent()
        class ShowError(val text: String): FormEvent()
    }

    /**
     * Inputs from the screen, all handled on the main thread by onAction, which writes
     * formState.value directly.
     */
    sealed class FormAction {
        class RestoreForm(val form: CustomAddressForm): FormAction()
        class SaveAddress(val form: CustomAddressForm): FormAction()
        class ChangeCoords(val newCoords: Coordinates): FormAction()
        object ToggleFormType: FormAction()
    }

    /**
     * The immutable form snapshot; every change replaces it with a copy in formState.
     */
    data class CustomAddressForm(
        @JvmField
        val formType: FormType,
        @JvmField
        val coords: Coordinates,
        @JvmField
        val city: String,
        @JvmField
        val street: String,
        @JvmField
        val house: String,
        @JvmField
        val orgName: String,
        @JvmField
        val orgAddress: String,
        @JvmField
        val entrance: String,
        @JvmField
        val commentForDriver: String,
    ) {
        /** The address line the entrance picker is given. */
        fun getAddressLine(): String = formatAddress()

        /**
         * Organization gives "C(D)" with no space; Address gives "B, 7". This string is saved as
         * the favourite's address.
         */
        fun formatAddress(): String {
            return if (formType == FormType.Organization) {
                "$orgName($orgAddress)"
            } else {
                "$street, $house"
            }
        }

        /**
         * Chooses which fields SaveAddress requires and how formatAddress and the subtitle are
         * built.
         */
        enum class FormType {
            Address, Organization
        }
    }
}
