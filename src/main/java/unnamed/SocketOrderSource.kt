package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.Observable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The created orders' side of the client's socket (SocketViewModel's connection): each order the
 * server pushes (SocketConnection.EVENT_ORDER, an order as order/get/current lists it), and whether
 * the socket is connected. An order that can't be read is reported (SocketOrderErrorLogger) and
 * skipped.
 */
class SocketOrderSource(private val connection: ConnectionListener) : ConnectionSource, MessageSource {
    private val gson = Gson()
    private val connected = MutableLiveData<Boolean>()

    init {
        connection.getEvents().subscribe { event ->
            when (event) {
                ConnectionListener.ConnectionEvent.ConnectSuccess, ConnectionListener.ConnectionEvent.Reconnect ->
                    connected.postValue(true)
                ConnectionListener.ConnectionEvent.ConnectError, ConnectionListener.ConnectionEvent.Disconnect ->
                    connected.postValue(false)
                else -> {}
            }
        }
    }

    override fun observeOrders(): Observable<Order> =
        connection.getMessages()
            .filter { it.first == SocketConnection.EVENT_ORDER }
            .flatMap { message ->
                try {
                    Observable.just(ResourcesManager.toOrder(gson.fromJson(message.second, OrderApiModel::class.java)))
                } catch (e: Exception) {
                    GlobalScope.launch { SocketOrderErrorLogger().logError(Pair(e, message.second)) }
                    Observable.empty<Order>()
                }
            }

    override fun observeConnectivity(): LiveData<Boolean> = connected
}
