/*
 * Builds the created-orders interactor from real services over a test server session and the app
 * database, with a socket object whose orders and connectivity the test drives. It checks the
 * initial load and the stored ride when the socket reports an order ended. It also checks the
 * selection after a reconnect with fewer orders, and cancels that succeed or fail. Database reads
 * run on a single-thread executor; LiveData results are awaited, and background results are polled
 * with waitFor.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.all.TelsaNixDatabase
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** The client's created orders (CreatedOrdersBaseInteractorImpl) as the socket reports them. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class CreatedOrdersTest {
    /**
     * Runs the database reads in rows() and is shut down in stop().
     */
    private val io = Executors.newSingleThreadExecutor()
    private lateinit var session: LoggedInServer
    private lateinit var dao: LastRidesDao

    @Before
    fun start() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        ResourcesManager.instance = ContextStrings(RuntimeEnvironment.getApplication())
        session = LoggedInServer()
        // Cleared so each test opens its own database rather than reusing the one stop() closed.
        TelsaNixDatabase.instance = null
        dao = TelsaNixDatabase.getInstance(RuntimeEnvironment.getApplication()).lastRideDao()
    }

    @After
    fun stop() {
        session.stop()
        TelsaNixDatabase.instance?.close()
        io.shutdown()
    }

    /**
     * Loads up to the first 100 last-ride rows through the DAO's data source on io and blocks for
     * them.
     */
    private fun rows(): List<Order2> = io.submit<List<Order2>> {
        (dao.lastRides.create() as OrderCursorMapper).loadRange(0, 100)
    }.get()

    /** The interactor over a socket that reports socketOrders and is up while connected is true. */
    private fun interactor(socketOrders: PublishSubject<Order>, connected: MutableLiveData<Boolean>): CreatedOrdersBaseInteractorImpl {
        // One object serves as both sources and is passed twice to the constructor, first and
        // last.
        val socket = object : ConnectionSource, MessageSource {
            override fun observeOrders() = socketOrders
            override fun observeConnectivity() = connected
        }
        val payments = PaymentViewModelProviderFactory(AuthorizedModule(), { PaymentsServiceImpl() },
            { Persistence.instance }, { BonusesServiceImpl() }, { ResourcesManager.instance }).get()
        return CreatedOrdersBaseInteractorImpl(socket, MapRoutesServiceImpl(), payments, AlertSoundPlayer(RuntimeEnvironment.getApplication()),
            LastRidesPagingRepository(ResourcesManager.instance, dao), SendMyLocationClient(), dao, socket)
    }

    @Test
    fun ordersLoadAndARideTheSocketReportsEndedGoesToTheLastRides() {
        val socketOrders = PublishSubject.create<Order>()
        val orders = interactor(socketOrders, MutableLiveData(true))
        // The socket is up: the orders are loaded; the client has none yet.
        assertEquals(OrderListState.NO_CREATED_ORDERS_INITIAL, orders.getHistory().await { it != null })
        assertNull(orders.getRouteState().value)
        val street = AddressPoint("Almaty", "Abay Avenue", "1", 43.2, 76.9, null, null, AddressPoint.AddressType.Address, null, null, null)

        // An on-the-way report comes first, then END for the same id 41 with the driver's details;
        // the row appears after the second.
        socketOrders.onNext(Order(id = 41, status = OrderStatus.ON_THE_WAY, price = 650.0, points = listOf(street), carNumber = "101"))
        socketOrders.onNext(Order(id = 41, status = OrderStatus.END, price = 650.0, points = listOf(street), carNumber = "101",
            driverName = "Arman", driverPhone = "+77011110101", car = "Toyota Camry", comment = "Entrance from the yard"))
        // The row is written in the background, so rows() is polled until it shows.
        LoginTestSupport.waitFor("the ended ride's row") { rows().isNotEmpty() }
        val ride = rows().single()
        assertEquals(41, ride.id)
        // The stored length holds the order price, 650.0, and the cost is its string form.
        assertEquals(650.0, ride.orderLength!!, 0.001)
        assertEquals("650.0", ride.cost)
        assertEquals("101", ride.carPlate)
        assertEquals("Arman", ride.driverName)
        assertEquals("+77011110101", ride.driverPhone)
        assertEquals("Toyota Camry", ride.carModel)
        assertEquals("Abay Avenue", ride.points.single().street)
    }

    @Test
    fun afterAReconnectWithFewerOrdersTheOneLeftIsSelectedAndItsCancelIsReported() {
        session.createOrder("Abay Avenue", "Dostyk Avenue")
        session.createOrder("Tole Bi Street", "Abay Avenue")
        val connected = MutableLiveData(true)
        val orders = interactor(PublishSubject.create(), connected)
        orders.getSuggestions().await { it?.orders?.size == 2 }
        orders.selectVehicle(1)
        // Selecting index 1 and reading its order gives the id to end on the server.
        val ended = orders.getVehicles().await { it?.index == 1 }!!.order.id
        // The selected order ends on the server while the socket is down; it comes back with one order.
        runBlocking { CreatedOrdersClientImpl().cancelOrder(ended, "") }
        connected.value = false
        // Going down and then up again makes the interactor reload, now with one order.
        connected.value = true
        val left = orders.getVehicles().await { it?.order?.id != ended }!!
        // Index 1 no longer exists, so the selection falls back to 0, the one order left.
        assertEquals(0, left.index)

        val cancelled = CopyOnWriteArrayList<Boolean>()
        // Cancelling index 0, the remaining order, reports true.
        orders.cancelOrder(0, "") { ok, _ -> cancelled += ok }
        LoginTestSupport.waitFor("the cancel's answer") { cancelled == listOf(true) }
    }

    @Test
    fun aCancelThatCannotReachTheServerIsReportedAsFailed() {
        session.createOrder("Abay Avenue", "Dostyk Avenue")
        val orders = interactor(PublishSubject.create(), MutableLiveData(true))
        orders.getSuggestions().await { it?.orders?.size == 1 }
        // With the server down, the cancel below cannot reach it.
        session.stop()

        val cancelled = CopyOnWriteArrayList<Boolean>()
        orders.cancelOrder(0, "") { ok, _ -> cancelled += ok }
        LoginTestSupport.waitFor("the cancel's answer") { cancelled == listOf(false) }
        // Besides the false callback, the route state carries CANCEL_ORDER_ERROR.
        assertEquals(CreatedOrdersError.CANCEL_ORDER_ERROR, orders.getRouteState().await { it != null })
    }
}
