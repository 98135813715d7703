/*
 * Runs FavoriteAddressesInteractorImpl against a logged-in local server. An address is saved, read
 * back by a fresh interactor, and changed by saving it again with its id. It is then deleted, and
 * a third interactor confirms the server's list is empty. Each step waits on the interactor's
 * LiveData with await, so callbacks and posts from background work have settled before the
 * asserts. The second test stops the server first and expects a connection error, followed by
 * loading turning false.
 */
package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner

/** Favourite addresses: saved, changed and deleted on the server through the interactor. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class FavoriteAddressesTest {
    private lateinit var session: LoggedInServer

    @Before
    fun start() {
        session = LoggedInServer()
    }

    @After
    fun stop() = session.stop()

    /**
     * Builds the same home address each time, with only the id and comment varying; a null id
     * yields a new entry with an id, and a kept id saves over that entry.
     */
    private fun home(id: Int?, comment: String) = FavoriteAddress(id, FavoriteAddress.AddressType.HOME, "Home", "Almaty",
        "Abay", "10", "2", Pair(43.24, 76.91), comment, "", "", AddressPoint.AddressType.Address)

    @Test
    fun anAddressIsSavedChangedAndDeleted() {
        val interactor = FavoriteAddressesInteractorImpl(FavoriteAddressService())
        interactor.loadFavoriteAddresses()
        assertEquals(emptyList<FavoriteAddress>(), interactor.getAddresses().await { it != null })

        var saved: FavoriteAddress? = null
        interactor.saveFavoriteAddress(home(null, "gate code 12")) { saved = it }
        // Waits for both the save callback and loading back at false, so the save has finished
        // before another interactor reads the list.
        interactor.getLoading().await { saved != null && it == false }
        assertNotNull(saved!!.id)

        // A new interactor has no list in memory, so what it loads shows what the server kept.
        val again = FavoriteAddressesInteractorImpl(FavoriteAddressService())
        again.loadFavoriteAddresses()
        assertEquals(listOf(saved), again.getAddresses().await { !it.isNullOrEmpty() })

        var changed: FavoriteAddress? = null
        again.saveFavoriteAddress(home(saved!!.id, "ring twice")) { changed = it }
        // Saving with the kept id changes that entry in place: the list still holds a single
        // address, now with the new comment.
        assertEquals(listOf("ring twice"), again.getAddresses().await { changed != null && it!!.single().comment == "ring twice" }!!.map { it.comment })

        var deleted = false
        again.deleteAddress(again.getAddresses().value!!.single()) { deleted = true }
        assertEquals(emptyList<FavoriteAddress>(), again.getAddresses().await { deleted && it!!.isEmpty() })
        // A third, fresh interactor reads the server's list after the delete, so an empty result
        // cannot come from a stale in-memory copy.
        val third = FavoriteAddressesInteractorImpl(FavoriteAddressService())
        third.loadFavoriteAddresses()
        assertEquals(emptyList<FavoriteAddress>(), third.getAddresses().await { it != null })
    }

    @Test
    fun aFailedLoadIsReportedAndStopsLoading() {
        session.stop()
        val interactor = FavoriteAddressesInteractorImpl(FavoriteAddressService())
        interactor.getError().observeForever {}
        interactor.loadFavoriteAddresses()
        assertEquals(ErrorKind.CONNECTION_ERROR, interactor.getError().await { it != null })
        // The interactor posts the end of loading just after the error.
        assertEquals(false, interactor.getLoading().await { it == false })
    }
}
