package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The authorized client's socket to the firm's socket server (ws_port of the chosen firm). Once
 * connected it logs in with the token (ConnectionStateHandler); from then on it hands the pushed
 * codes to the code executor, the chat messages to the chat (Lifecycle), and counts the
 * reconnections.
 */
class SocketViewModel(
    @JvmField val settings: LocationState,
    @JvmField val prefs: Persistence,
    @JvmField val codeExecutor: SocketCodeExecutor,
    @JvmField val parserSocket: ConnectionListener,
    @JvmField val channelSocket: ConnectionListener,
    @JvmField val authorizationApi: AuthorizationApi
) : Lifecycle {
    private val gson = Gson()

    /** Every event the server pushes (the socket's data is read by the streams below). */
    @JvmField
    val events = MutableLiveData<SocketData>()

    /** The socket's ping time as the main screen reads it; the socket reports none. */
    @JvmField
    val newsCount: LiveData<Int> = MutableLiveData()

    private val retryCount = MutableLiveData(0)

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
            if (event == ConnectionListener.ConnectionEvent.Reconnect) {
                retryCount.postValue((retryCount.value ?: 0) + 1)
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
