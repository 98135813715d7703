package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/**
 * Favourite addresses screens through their view model and the server: "add home" opens the
 * address sheet, the chosen point comes back as a new home address in the form, saving it shows
 * the point choice, and deleting it closes the form and empties the list.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class FavoriteAddressesFormViewModelTest {
    private lateinit var session: LoggedInServer

    @Before
    fun start() {
        session = LoggedInServer()
    }

    @After
    fun stop() = session.stop()

    private fun viewModel() = FavoriteAddressesFormViewModel(
        FavoriteAddressesInteractorImpl(FavoriteAddressService()),
        ContextStrings(RuntimeEnvironment.getApplication()),
        Handler(Looper.getMainLooper()),
        Persistence.instance
    )

    @Test
    fun aHomeIsAddedFromTheSheetSavedAndDeleted() {
        val viewModel = viewModel()
        val events = mutableListOf<AddressUiEvent>()
        viewModel.navigationEvent.observeForever { if (it != null) events.add(it) }
        viewModel.state.observeForever {}
        assertEquals(emptyList<FavoriteAddress>(), viewModel.state.await { it != null }!!.frequentAddresses)

        viewModel.onAddAddressClicked(FavoriteAddress.AddressType.HOME)
        assertEquals(1, events.single().kind)
        @Suppress("UNCHECKED_CAST")
        val onPointSelected = events.single().payload as (AddressPoint) -> Unit
        onPointSelected(AddressPoint("Almaty", "Abay", "10", 43.24, 76.91, null, null, AddressPoint.AddressType.Address, null, null, "2"))
        // The form opens once the sheet has closed (after its back press), from the main thread's queue.
        assertEquals(listOf(1), events.map { it.kind })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), events.map { it.kind })
        val home = viewModel.address.value!!
        assertEquals(listOf(null, FavoriteAddress.AddressType.HOME, "Home", "Abay, 10", "2"),
            listOf(home.id, home.type, home.name, home.address, home.entrance))

        viewModel.favoriteAddressService.save(home.copy(title = "My home", comment = "gate 12"),
            FavoriteAddressSavedCallback(viewModel, "gate 12", "My home"))
        viewModel.address.await { it?.id != null }
        assertEquals(0, events.last().kind)
        assertEquals(listOf("My home", "gate 12"), listOf(viewModel.address.value!!.name, viewModel.address.value!!.comment))
        assertEquals(listOf(viewModel.address.value), viewModel.state.await { it!!.frequentAddresses.isNotEmpty() }!!.frequentAddresses)

        viewModel.updater.delete(viewModel.addressHolder.getAddress()!!, AddressDeletedCallback(viewModel))
        viewModel.state.await { events.last().kind == 3 && it!!.frequentAddresses.isEmpty() }
        assertEquals(listOf(1, 2, 0, 3), events.map { it.kind })
    }

    @Test
    fun aFailedLoadGivesTheErrorText() {
        session.stop()
        val viewModel = viewModel()
        viewModel.message.observeForever {}
        assertEquals(ContextStrings(RuntimeEnvironment.getApplication()).describe(ErrorKind.CONNECTION_ERROR),
            viewModel.message.await { it != null })
        assertEquals(false, viewModel.progress.value)
    }
}
