package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The authorized client's socket to the firm's socket server (ws_port of the chosen firm). Once
 * connected it logs in with the token (ConnectionStateHandler); from then on it hands the pushed
 * codes to the code executor, the orders to the order list (ConnectionSource), the chat messages
 * to the chat (Lifecycle), and tells whether it is connected (MessageSource).
 */
class SocketViewModel(
    @JvmField val settings: LocationState,
    @JvmField val prefs: Persistence,
    @JvmField val codeExecutor: SocketCodeExecutor,
    @JvmField val parserSocket: ConnectionListener,
    @JvmField val channelSocket: ConnectionListener,
    @JvmField val authorizationApi: AuthorizationApi
) : Lifecycle, ConnectionSource, MessageSource {
    private val gson = Gson()
    private val errorScope = CoroutineScope(Dispatchers.IO)

    /** Every event the server pushes (the socket's data is read by the streams below). */
    @JvmField
    val events = MutableLiveData<SocketData>()

    /** The socket's ping time as the main screen reads it; the socket reports none. */
    @JvmField
    val newsCount: LiveData<Int> = MutableLiveData()

    private val retryCount = MutableLiveData(0)

    private val connected = MutableLiveData(false)

    /** Whether the socket is connected to the server (the order list's network state). */
    override val sourceNetworkState: LiveData<Boolean> = connected

    /** How many times the socket lost the server and connected again. */
    @JvmField
    val promoCount: LiveData<Int> = retryCount

    @JvmField
    val statusSubscription: Disposable

    @JvmField
    val eventsSubscription: Disposable

    init {
        val handler = ConnectionStateHandler<Any>(this)
        statusSubscription = parserSocket.getEvents().subscribe { event ->
            when (event) {
                ConnectionListener.ConnectionEvent.ConnectSuccess -> connected.postValue(true)
                ConnectionListener.ConnectionEvent.Reconnect -> {
                    retryCount.postValue((retryCount.value ?: 0) + 1)
                    connected.postValue(true)
                }
                ConnectionListener.ConnectionEvent.Disconnect,
                ConnectionListener.ConnectionEvent.ConnectError -> connected.postValue(false)
                else -> {}
            }
            handler.accept(event)
        }
        eventsSubscription = parserSocket.getMessages().subscribe { message ->
            if (message.first == SocketConnection.EVENT_CODE) {
                codeExecutor.parseRawCode(message.second)
            }
            events.postValue(SocketData())
        }
        parserSocket.connect("http://" + prefs.getServerIp() + ":" + prefs.getString("sikswsocketport"), 0)
    }

    override fun observeConnectivity(): LiveData<Boolean> = sourceNetworkState

    /**
     * The client's orders as the server pushes them (SocketConnection.EVENT_ORDER). An order that
     * can't be read is reported (SocketOrderErrorLogger) and skipped.
     */
    override fun observeOrders(): Observable<Order> =
        parserSocket.getMessages()
            .filter { it.first == SocketConnection.EVENT_ORDER }
            .flatMap { message ->
                try {
                    Observable.just(ResourcesManager.toOrder(gson.fromJson(message.second, OrderApiModel::class.java)))
                } catch (e: Exception) {
                    errorScope.launch { SocketOrderErrorLogger().logError(e to message.second) }
                    Observable.empty<Order>()
                }
            }

    /** The chat messages the server pushes (SocketConnection.EVENT_CHAT). */
    override fun events(): Observable<ChatMessageResponse> =
        parserSocket.getMessages()
            .filter { it.first == SocketConnection.EVENT_CHAT }
            .map { gson.fromJson(it.second, ChatMessageResponse::class.java) }

    /** The login the socket sends with the token on connecting (ConnectionStateHandler). */
    class ClientInfo(
        val os: String,
        val type: String,
        val version: String,
        val sdk: String
    )
}
