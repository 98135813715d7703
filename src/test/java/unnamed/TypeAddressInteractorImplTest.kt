package unnamed

import android.app.Application
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/**
 * Address search through the address sheet's interactor against the server stand-in: a short
 * query shows the history (empty here), a longer one the server's addresses, and a chosen one is
 * handed on.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class TypeAddressInteractorImplTest {
    private lateinit var server: LoggedInServer

    @Before
    fun start() {
        // Persistence seeds ApiConfig when it loads, so it loads before the login.
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        Persistence.instance.getCity()
        server = LoggedInServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun searchTheServerAndChooseAnAddress() {
        val interactor = TypeAddressInteractorImpl(Persistence.instance, AddressHistoryService(), GoogleSearchAddressServiceImpl())
        val near = Pair(43.2406, 76.9455)

        interactor.search("ab", near)
        assertEquals(SearchViewModel.SearchState.EMPTY_ADDRESS_HISTORY, interactor.getSearchState().await { it != null })

        interactor.search("abay", near)
        val found = interactor.getEvents().await { it != null }!!
        assertEquals(AddressListType.SEARCH_ONE_ROW, found.type)
        assertEquals(listOf("Abay Avenue, 10", "Abay Avenue, 52"), found.list.map { it.displayName })
        assertEquals(false, interactor.isLoading().await { it == false })

        interactor.chooseAddress(1)
        val chosen = interactor.getResults().await { it != null }!!
        assertEquals("52", chosen.house)
    }
}
