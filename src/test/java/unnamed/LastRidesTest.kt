package unnamed

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.all.TelsaNixDatabase

/** The last-rides table of users.db and its filling from the server (ride history). */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class LastRidesTest {
    private val io = Executors.newSingleThreadExecutor()
    private lateinit var dao: LastRidesDao

    @Before
    fun open() {
        // A null instance makes getInstance open a fresh database for this test's application.
        // close() closes it.
        TelsaNixDatabase.instance = null
        dao = TelsaNixDatabase.getInstance(RuntimeEnvironment.getApplication()).lastRideDao()
    }

    @After
    fun close() {
        TelsaNixDatabase.instance?.close()
        io.shutdown()
    }

    /** Room refuses the main thread (the test's): the table is used from another one. */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /**
     * Casting the factory's data source to OrderCursorMapper gives a direct read of the first 100
     * rows in the table's order, with no PagedList.
     */
    private fun rows(): List<Order2> = onIo {
        (dao.lastRides.create() as OrderCursorMapper).loadRange(0, 100)
    }

    /**
     * Rides differ only in id and streets. Each street becomes an Almaty point with house "1".
     */
    private fun ride(id: Int, vararg streets: String) = Order2(
        id, 7, "1.2.24 10:30", "+77011110101", null, "Arman", "Toyota Camry", "white", "101",
        false, false, 4.5, "cash", "650", streets.map { AddressPoint("Almaty", it, "1", 43.2, 76.9, null, null, AddressPoint.AddressType.Address, null, null, null) },
        null, null
    )

    @Test
    fun ridesRoundTripThroughTheTable() {
        onIo { dao.insert(listOf(ride(1, "Abay Avenue", "Dostyk Avenue"), ride(2, "Satpaev Street"))) }
        val stored = rows()
        // Rows come back with the higher id first: 2, then 1. The equality with a freshly built
        // ride shows that every field, points included, survives the write and the read.
        assertEquals(listOf(2, 1), stored.map { it.id })
        assertEquals(ride(1, "Abay Avenue", "Dostyk Avenue"), stored[1])
        assertEquals("Dostyk Avenue", stored[1].points[1].street)

        onIo {
            // Each update sets one flag on one order id, so ride 1 ends blacklisted only and ride
            // 2 favourite only.
            dao.updateBlackDriverStatus(true, 1)
            dao.updateFavoriteDriverStatus(true, 2)
        }
        val flagged = rows()
        assertTrue(flagged[1].blackDriver && !flagged[1].favoriteDriver)
        assertTrue(flagged[0].favoriteDriver && !flagged[0].blackDriver)

        // The same order id replaces the row.
        onIo { dao.insert(listOf(ride(2, "Tole Bi Street"))) }
        assertEquals("Tole Bi Street", rows()[0].points[0].street)

        // ride(1) has no streets, yet deleting it removes the stored ride 1, so the match goes by
        // the id.
        onIo { dao.delete(ride(1)) }
        assertEquals(listOf(2), rows().map { it.id })

        // Switching firm empties the table.
        onIo { dao.clear() }
        assertTrue(rows().isEmpty())
    }

    @Test
    fun pagesOfRidesFromTheServerFillTheTable() {
        val session = LoggedInServer()
        try {
            // Twelve orders are created and each is marked completed. ids keeps them in creation
            // order.
            val ids = (1..12).map {
                session.createOrder("Abay Avenue", "Dostyk Avenue").also { id -> session.complete(id) }
            }
            val repository = LastRidesPagingRepository(ContextStrings(RuntimeEnvironment.getApplication()), dao)
            CrashReporter.INSTANCE // the app's crash reporting takes the load errors

            // Page 0 stores ten orders: the last ten created, newest first, which is
            // ids.takeLast(10).reversed().
            runBlocking { PaginationLoader(repository, 0).load() }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(ids.takeLast(10).reversed(), rows().map { it.id })
            assertEquals(false, repository.empty.value)
            val newest = rows()[0]
            assertEquals("Abay Avenue", newest.points[0].street)
            assertTrue(newest.driverName!!.isNotEmpty())

            // Page 1 adds the remaining two, so the table holds 12 rows, and loading reads false
            // afterwards.
            runBlocking { PaginationLoader(repository, 1).load() }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(12, rows().size)
            assertFalse(repository.loading.value!!)

            // A failed load leaves the table and tells why.
            session.stop()
            // With the server down, page 2 fails. error holds the no-connection string, read
            // through the same ContextStrings.
            runBlocking { PaginationLoader(repository, 2).load() }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(12, rows().size)
            assertEquals(repository.resources.getString(telsanix.global_sev.R.string.error_no_internet_connection), repository.error.value)
        } finally {
            // Stopping again in finally brings the server down even when an assertion throws
            // first.
            session.stop()
        }
    }
}
