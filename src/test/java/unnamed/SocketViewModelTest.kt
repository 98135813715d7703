package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner
import java.util.Collections

/**
 * The main screen's socket against the server stand-in: it connects to the firm's socket port,
 * logs in with the saved token, runs the codes the firm pushes and hands on the driver's chat.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class SocketViewModelTest {
    private lateinit var server: TaxiServer
    private lateinit var socket: SocketConnection

    @Before
    fun start() {
        server = LoginTestSupport.startServer()
        LoggedInServer.login(server, PHONE, 3, 4)
        Persistence.instance.saveValue("token", ApiConfig.token, false)
        Persistence.instance.setServerIpValue("127.0.0.1")
        Persistence.instance.setServerSocketPort(server.socketPort.toString())
        socket = SocketConnection()
    }

    @After
    fun stop() {
        socket.disconnect()
        server.stop()
    }

    @Test
    fun pushedCodesOrdersAndChatMessagesArrive() {
        val codes = RawCodeParser()
        val viewModel = SocketViewModel(LocationState(false), Persistence.instance, codes, socket, SocketConnection(),
            AuthorizationInteractorImpl())
        val chat = Collections.synchronizedList(ArrayList<ChatMessageResponse>())
        viewModel.events().subscribe { chat.add(it) }
        val orders = Collections.synchronizedList(ArrayList<Order>())
        viewModel.observeOrders().subscribe { orders.add(it) }

        // The server pushes only to sockets that logged in with a known token.
        LoginTestSupport.waitFor("the alert code") {
            server.pushCode(PHONE, "showAlert(\"Your car is here\")")
            codes.events.value != null
        }
        val event = codes.events.value!!
        assertEquals(true, viewModel.sourceNetworkState.value)
        assertEquals(SocketCodeExecutor.EventType.EVENT_SHOW_INFO_DIALOG, event.type)
        assertEquals("Your car is here", event.data)

        val orderId = runBlocking {
            CreatedOrdersClientImpl().createNewOrder("{\"points\":[{\"lat\":42.87,\"lon\":74.59},{\"lat\":42.84,\"lon\":74.6}]}")!!.id!!
        }
        server.setOrderState(orderId, "car_found")
        LoginTestSupport.waitFor("the order made, then its new state") { orders.size == 2 }
        assertEquals(orderId, orders[1].id)
        assertEquals(OrderStatus.SEARCH_CAR, orders[0].status)
        assertEquals(OrderStatus.ON_THE_WAY, orders[1].status)

        server.driverSays(orderId, "I am at the entrance")
        LoginTestSupport.waitFor("the driver's message") { chat.isNotEmpty() }
        assertEquals("I am at the entrance", chat[0].text)
        assertEquals(orderId, chat[0].orderId)

        // The server going away is the socket's network state turning off.
        server.stop()
        assertEquals(false, viewModel.sourceNetworkState.await { it == false })
        viewModel.eventsSubscription.dispose()
        viewModel.statusSubscription.dispose()
    }

    private companion object {
        const val PHONE = "+996700123456"
    }
}
