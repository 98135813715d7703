/*
 * Builds SearchAddressServiceImpl from four inner services, each of which appends its name to
 * asked when it is searched, and from OrderSettings that settings() writes into Persistence. The
 * first test shows that the server is asked first, that the fallbacks follow in ascending priority
 * with -1 left out, and that a non-empty server answer asks no fallback at all. The second test
 * shows how a partial server answer merges with the fallback's points. It also shows that an empty
 * search gives one bare coordinates point when allowCoordinates is true and an empty list when it
 * is false.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import unnamed.SearchAddressService.SearchAddressResult

/**
 * Reverse geocoding: the server is asked first; with nothing found the fallbacks are asked in
 * the order the settings give (priority -1 leaves one out), and a partial answer is completed.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class SearchAddressServiceImplTest {
    /**
     * Shared by all four inner services, it records the order in which they were searched; the
     * first test clears it between its two cases.
     */
    private val asked = mutableListOf<String>()

    private fun point(street: String) = RoutePoint("Almaty", street, "1", 43.0, 76.0)

    /**
     * Returns the given result unchanged, isPartial included, so each test decides what the server
     * answers.
     */
    private inner class Server(val result: SearchAddressResult) : TelsaNixSearchAddressService {
        override val serviceName = "TelsaNix"
        override fun release() {}
        override suspend fun searchAddress(lat: Double, lon: Double) = result.also { asked.add(serviceName) }
    }

    private inner class Yandex(val found: List<AddressPoint>) : YandexSearchAddressService {
        override val providerName = "Yandex"
        override fun release() {}
        override suspend fun searchAddress(lat: Double, lon: Double) = SearchAddressResult(found).also { asked.add(providerName) }
    }

    private inner class Google(val found: List<AddressPoint>) : GoogleSearchAddressService {
        override fun getProviderName() = "Google"
        override fun recreateGeocoder() {}
        override suspend fun searchAddressInZone(address: String, zone: List<Coordinates>?) = emptyList<AddressPoint>()
        override suspend fun searchAddress(lat: Double, lon: Double) = SearchAddressResult(found).also { asked.add("Google") }
    }

    private inner class Osm(val found: List<AddressPoint>) : OsmSearchAddressService {
        override fun getProviderName() = "OSM"
        override suspend fun searchAddress(lat: Double, lon: Double) = SearchAddressResult(found).also { asked.add("OSM") }
    }

    /**
     * Writes the search order and the coordinates flag into Persistence.instance and returns that
     * object as the OrderSettings; the application is set first, as the other tests do before
     * touching Persistence.instance.
     */
    private fun settings(allowCoordinates: Boolean, vararg order: Pair<String, Int>): OrderSettings {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        Persistence.instance.setSearcherOrderInfo(order.map { SettingsApiModel.InitServiceSearchOrder(it.first, it.second) })
        Persistence.instance.setAllowCoordOrder(allowCoordinates)
        return Persistence.instance
    }

    @Test
    fun theFallbacksAreAskedInTheSettingsOrder() = runBlocking {
        val google = point("Google street")
        val service = SearchAddressServiceImpl(
            Server(SearchAddressResult()), Yandex(listOf(point("Yandex street"))), Google(listOf(google)), Osm(emptyList()),
            settings(false, "Google" to 2, "OSM" to 1, "Yandex" to -1)
        )
        // The server finds nothing, so OSM (priority 1) and then Google (priority 2) are asked,
        // Yandex at -1 is skipped, and Google's point is the answer.
        assertEquals(listOf(google), service.searchAddress(43.0, 76.0).addresses)
        assertEquals(listOf("TelsaNix", "OSM", "Google"), asked)

        asked.clear()
        val found = point("Server street")
        val served = SearchAddressServiceImpl(
            Server(SearchAddressResult(listOf(found))), Yandex(emptyList()), Google(emptyList()), Osm(emptyList()),
            settings(false, "Google" to 1)
        )
        // A full, non-empty server answer is returned as it is, and no fallback is asked.
        assertEquals(listOf(found), served.searchAddress(43.0, 76.0).addresses)
        assertEquals(listOf("TelsaNix"), asked)
    }

    @Test
    fun aPartialAnswerIsCompletedAndNothingFoundGivesThePoint() = runBlocking {
        val a = point("A")
        val b = point("B")
        val x = point("X")
        val y = point("Y")
        val partial = SearchAddressServiceImpl(
            Server(SearchAddressResult(listOf(a, b), isPartial = true)), Yandex(listOf(x, y)), Google(emptyList()), Osm(emptyList()),
            settings(false, "Yandex" to 1)
        )
        // Traced: the server gives A, B as partial and Yandex gives X, Y, and the result is X, A,
        // B, Y, that is the fallback's first point, then the server's points, then the rest of the
        // fallback.
        assertEquals(listOf(x, a, b, y), partial.searchAddress(43.0, 76.0).addresses)

        val nothing = SearchAddressServiceImpl(
            Server(SearchAddressResult()), Yandex(emptyList()), Google(emptyList()), Osm(emptyList()),
            settings(true, "Yandex" to 1)
        )
        // With nothing found and allowCoordinates true, the one point returned is of kind
        // Coordinates, with the query's latitude in x and longitude in y.
        val bare = nothing.searchAddress(43.2591, 76.9561).addresses.single()
        assertEquals(AddressPoint.AddressKind.Coordinates, bare.kind)
        assertEquals(43.2591, bare.x!!, 1e-9)
        assertEquals(76.9561, bare.y!!, 1e-9)

        val none = SearchAddressServiceImpl(
            Server(SearchAddressResult()), Yandex(emptyList()), Google(emptyList()), Osm(emptyList()),
            settings(false, "Yandex" to 1)
        )
        // The same empty search with allowCoordinates false returns no points at all.
        assertTrue(none.searchAddress(43.0, 76.0).addresses.isEmpty())
    }
}
