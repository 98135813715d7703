/*
 * Runs the custom address view model with a favourites interactor that records each save and a map
 * type store fixed on OSM, plus real strings and address search. The test advances the main looper
 * past the position wait. It then sends actions through dispatch and reads the form LiveData and
 * the collected events. A refused save, a form type round trip and a full save are checked in
 * turn.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import java.time.Duration

/**
 * Custom address: the form starts at the map's centre once no position came in time, a form
 * missing a field is refused with the missing fields named, and a full one is saved among the
 * favourites as the client's own address.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class ClientCustomAddressViewModelTest {
    /**
     * Holds each address the view model saves, in order; the save callback answers at once with
     * the same address.
     */
    private val saved = mutableListOf<FavoriteAddress>()

    private val favourites = object : FavoriteAddressesInteractor {
        // Nothing is ever posted here, so the view model sees no stored favourites.
        val list = MutableLiveData<List<FavoriteAddress>>()
        override fun getAddresses(): LiveData<List<FavoriteAddress>> = list
        override fun getLoading(): LiveData<Boolean> = MutableLiveData(false)
        override fun getError(): LiveData<IError> = MutableLiveData()
        override fun loadFavoriteAddresses() {}
        override fun saveFavoriteAddress(address: FavoriteAddress, onSaved: (FavoriteAddress) -> Unit) {
            saved.add(address)
            onSaved(address)
        }
        override fun deleteAddress(address: FavoriteAddress, completion: () -> Unit) {}
        override fun clear() {}
    }

    private val mapTypes = object : OrderStore {
        override fun getOrders(): LiveData<List<MapProvider>> = MutableLiveData(MapProvider.values().toList())
        override fun getCurrentOrderLive(): LiveData<MapProvider> = MutableLiveData(MapProvider.OSM)
        override fun setCurrentOrder(order: MapProvider) {}
        override fun getCurrentOrder(): MapProvider = MapProvider.OSM
    }

    @Before
    fun start() {
        // The shared resources manager gets a context before the view model is built.
        ResourcesManager.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun aFormMissingFieldsIsRefusedAndAFullOneIsSaved() {
        val strings = ContextStrings(RuntimeEnvironment.getApplication())
        val viewModel = ClientCustomAddressViewModel(favourites, mapTypes, strings, GoogleSearchAddressServiceImpl())
        assertNull(viewModel.formLiveData.value)
        // No position arrives: after 2.5 s the form starts at the map's saved centre.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The centre's first value is compared with the form's x coordinate.
        val centre = Persistence.instance.getCenterOfMap()
        val start = viewModel.formLiveData.value!!
        assertEquals(ClientCustomAddressViewModel.CustomAddressForm.FormType.Address, start.formType)
        assertEquals(centre.first, start.coords.x, 1e-9)

        val events = mutableListOf<ClientCustomAddressViewModel.FormEvent>()
        viewModel.eventsLiveData.observeForever { events.add(it) }
        // House is left empty so the save is refused, and city has spaces around it.
        val typed = start.copy(city = " Almaty ", street = "Abay Avenue", house = "", entrance = "2")
        viewModel.dispatch(ClientCustomAddressViewModel.FormAction.SaveAddress(typed))
        val refused = events.last() as ClientCustomAddressViewModel.FormEvent.ShowError
        // The error names the missing field with the same string resource the form uses for the
        // house.
        assertTrue(refused.text, refused.text.contains(strings.getString(telsanix.global_sev.R.string.client_address_form_house)))
        // Even the refused save leaves the form with the city trimmed.
        assertEquals("Almaty", viewModel.formLiveData.value!!.city)
        assertTrue(saved.isEmpty())

        // Switching to an organization and back keeps what was typed; a name typed there is not saved.
        viewModel.dispatch(ClientCustomAddressViewModel.FormAction.RestoreForm(typed.copy(house = "10", orgName = "Dostyk Plaza")))
        viewModel.dispatch(ClientCustomAddressViewModel.FormAction.ToggleFormType)
        assertEquals(ClientCustomAddressViewModel.CustomAddressForm.FormType.Organization, viewModel.formLiveData.value!!.formType)
        // The second toggle brings the form back to Address.
        viewModel.dispatch(ClientCustomAddressViewModel.FormAction.ToggleFormType)

        // Saves the form as the view model now holds it, so the house 10 restored above must have
        // survived both toggles.
        viewModel.dispatch(ClientCustomAddressViewModel.FormAction.SaveAddress(viewModel.formLiveData.value!!))
        shadowOf(Looper.getMainLooper()).idle()
        val address = saved.single()
        assertEquals(FavoriteAddress.AddressType.CLIENT_ADDRESS, address.type)
        // The name joins city, street and house with a comma and space, the street leaves out the
        // city, and the entrance passes through.
        assertEquals("Almaty, Abay Avenue, 10", address.name)
        assertEquals("Abay Avenue, 10", address.street)
        assertEquals("2", address.entrance)
        assertEquals(ClientCustomAddressViewModel.FormEvent.Success, events.last())
    }
}
